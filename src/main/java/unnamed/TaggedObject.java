/*
 * Abstract ASN.1 wrapper that pairs a tag number with an inner PrimitiveSource plus explicit and
 * critical flags. getObject and equality work on the inner value's toPrimitive form, and a
 * Timestamped inner forces critical to true.
 */
package unnamed;

public abstract class TaggedObject extends ASN1Value implements PrimitiveSource {
   public boolean explicit = false;

   public int tagNumber;
   public boolean critical = true;
   public PrimitiveSource inner = null;

   /**
    * 设置外部encodable对象为该tagnumber
    *
    * @param tagNumber 标签值
    * @param inner     inner对象
    */
   public TaggedObject(int tagNumber, PrimitiveSource inner) {
      this.critical = true;
      this.tagNumber = tagNumber;
      this.inner = inner;
   }

   public TaggedObject(boolean critical, int tagNumber, PrimitiveSource inner) {
      if (inner instanceof Timestamped) {
         this.critical = true;
      } else {
         this.critical = critical;
      }
      this.tagNumber = tagNumber;
      this.inner = inner;
   }

   /**
    * 可能返回null, 判断是否为null,再做处理
    *
    * @return The object.
    */
   public EncodableObject getObject() {
      // Returns null when no inner is set, and ObjectIdentifier.getInstance then returns null as
      // well.
      if (inner != null) {
         return inner.toPrimitive();
      }
      return null;
   }

   public boolean isCritical() {
      return critical;
   }

   @Override
   public int hashCode()
   {
      // Tag number XORed with the inner object's hash; explicit and critical take no part.
      int code = tagNumber;

      if (inner != null) {
         code ^= inner.hashCode();
      }

      return code;
   }

   @Override
   public boolean asn1Equals(EncodableObject o) {
      if (o == null || !(o instanceof TaggedObject)) {
         return false;
      }

      TaggedObject other = (TaggedObject)o;

      if (tagNumber != other.tagNumber || explicit != other.explicit || critical != other.critical) {
         return false;
      } else {
         if (inner == null) {
            if (other.inner != null) {
               return false;
            }
         } else {
            if (!inner.toPrimitive().equals((other.inner).toPrimitive())) {
               return false;
            }
         }
      }

      return true;
   }


   @Override
   public String toString() {
      // Prints the tag in brackets followed by the inner object, e.g. tag 3 gives "[3]" then the
      // inner text, or "null" when there is none.
      return "[" + tagNumber + "]" + inner;
   }

}
