/*
 * Holds an ASN.1 object identifier as a dotted decimal string and converts it to and from its
 * base-128 content bytes. One constructor checks a dotted string with isValidOid and the other
 * decodes bytes; getInstance passes a du2's k() result to the latter and unwraps TaggedObject.
 * encode merges the first two arcs, writes every arc through writeLongBase128 or writeBigBase128,
 * and hands the bytes to out with tag 6. Equality and hashing use only the dotted string.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public class ObjectIdentifier extends ASN1Value {
   public String oidValue;

   public ObjectIdentifier(String oid) {
      if (!isValidOid(oid)) {
         throw new IllegalArgumentException("string " + oid + " not an OID");
      }

      this.oidValue = oid;
   }

   /**
    * @param bytes byte数组
    */
   public ObjectIdentifier(byte[] bytes) {
      // Each byte gives 7 bits, and a set high bit means more bytes follow. Trace 2A 86 48: 42
      // ends the first subidentifier, 42/40 = 1 gives "1" and 42-40 = 2 gives "1.2"; 0x86 leaves 6
      // pending, then 6*128+72 = 840 gives "1.2.840".
      StringBuffer objId = new StringBuffer();
      long value = 0;
      BigInteger bigValue = null;
      boolean first = true;

      for (int i = 0; i != bytes.length; ++i) {
         int b = bytes[i] & 0xff;

         // 值仍可用long表示
         if (value < 0x80000000000000L) {
            // The guard above keeps value under 2^55, so value*128 plus 127 stays below 2^62 and
            // cannot overflow the long.
            value = value * 0x80 + (b & 0x7F);
            // 最高位为0表示该子标识结束
            if ((b & 0x80) == 0) {
               if (first) {
                  // The first subidentifier packs two arcs as first*40+second: under 40 means arc
                  // 0, under 80 means arc 1, and anything larger means arc 2 with the rest as the
                  // second arc, e.g. 100 gives "2.20".
                  int inst = ((int)value / 40);

                  switch (inst) {
                     case 0: objId.append('0'); break;
                     case 1: objId.append('1'); value -= 40; break;
                     default: objId.append('2'); value -= 80; break;
                  }
                  first = false;
               }
               objId.append('.');
               objId.append(value);
               value = 0;
            }
         } else { //大数的情况, 处理BigInteger
            // Seeding from the current long keeps the bits gathered before the switch to
            // BigInteger.
            if (bigValue == null)
               bigValue = BigInteger.valueOf(value);
            bigValue = bigValue.shiftLeft(7).or(BigInteger.valueOf(b & 0x7F));
            // 最高位为0表示该子标识结束
            if ((b & 0x80) == 0) {
               objId.append('.');
               objId.append(bigValue);
               bigValue = null;
               value = 0;
            }
         }
      }

      this.oidValue = objId.toString();
   }

   public static ObjectIdentifier getInstance(Object obj)
   {
      // Null passes through as null, and an existing instance is returned as is.
      if (obj == null || obj instanceof ObjectIdentifier) {
         return (ObjectIdentifier)obj;
      }

      if (obj instanceof du2) {
         return new ObjectIdentifier((((du2)obj).k()));
      }

      if (obj instanceof TaggedObject) {
         // Unwraps recursively, so nested tags resolve to the innermost object; a TaggedObject
         // with no inner yields null.
         return getInstance(((TaggedObject)obj).getObject());
      }

      throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
   }

   /**
    * 验证长度大于等于3
    * 验证index 1为'.'
    * index 0为0-2
    * index 2-len-1 只含数字和'.', 开头或连续的'.'视为false
    *
    * 注意, 最后一位如果不是数字, 返回false
    */
   public static boolean isValidOid(String oidValue)
   {
      // The length check runs first so charAt(1) is in range; a null argument throws
      // NullPointerException here.
      if (oidValue.length() >= 3 && oidValue.charAt(1) == '.') {
         char first = oidValue.charAt(0);
         if (first >= '0' && first <= '2') {
            boolean periodAllowed = false;
            // Scanning from the end, periodAllowed is true only right after a digit, so "1.2.840"
            // passes while "1.2." fails on its last character.
            for (int index = oidValue.length() - 1; index >= 2; --index) {
               char ch = oidValue.charAt(index);
               if ('0' <= ch && ch <= '9') {
                  periodAllowed = true;
                  continue;
               }

               if (ch == '.') {
                  if (!periodAllowed) {
                     return false;
                  }

                  periodAllowed = false;
                  continue;
               }

               return false; //其它字符不合法
            }
            return periodAllowed;
         }
      }
      return false;
   }

   @Override
   public void encode(mv2 out) throws IOException {
      // For "1.2.840" the merged first arcs give 42, written as 2A, and 840 is written as 86 48,
      // so out.a receives 6 and the bytes 2A 86 48.
      DotTokenizer dotTokenizer = new DotTokenizer(oidValue);
      ByteArrayOutputStream bOut = new ByteArrayOutputStream();
      FilterOutputStream dOut = new mv2(bOut);
      String token = dotTokenizer.next();
      // 前两位合并编码为 first * 40 + second
      long first = Integer.parseInt(token) * 40 + Integer.parseInt(dotTokenizer.next());
      writeLongBase128(bOut, first);

      while (dotTokenizer.hasMore()) {
         token = dotTokenizer.next();
         // Under 18 characters means at most 17 decimal digits, below 10^17 and so within a long;
         // longer tokens take the BigInteger path.
         if (token.length() < 18) {
            writeLongBase128(bOut, Long.parseLong(token));
         } else {
            writeBigBase128(bOut, new BigInteger(token));
         }
      }
      dOut.close();

      // 6: OBJECT IDENTIFIER 标签
      out.a(6, bOut.toByteArray());
   }


   @Override
   public int hashCode()
   {
      return oidValue.hashCode();
   }

   @Override
   public boolean asn1Equals(EncodableObject o) {
      if (!(o instanceof ObjectIdentifier)) {
         return false;
      }

      return oidValue.equals(((ObjectIdentifier)o).oidValue);
   }

   @Override
   public String toString() {
      return getOidValue();
   }

   public String getOidValue() {
      return oidValue;
   }

   public final void writeLongBase128(OutputStream out, long n) throws IOException {
      // Each branch emits one more 7-bit group, most significant first, with 0x80 on every byte
      // but the last. OutputStream.write keeps only the low 8 bits, so (int)(n >> k) | 0x80 emits
      // bits k to k+6 plus the continuation bit. For 840: (840 >> 7) | 0x80 = 0x86, then 840 &
      // 0x7f = 0x48.
      if (n < 0x80L) { //2^7
         out.write((int)n & 0x7f);
      } else if (n < 0x4000L) {//2^14
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      } else if (n < 0x200000L) {//2^21
         out.write((int)(n >> 14) | 0x80);
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      } else if (n < 0x10000000L) {//2^28
         out.write((int)(n >> 21) | 0x80);
         out.write((int)(n >> 14) | 0x80);
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      } else if (n < 0x800000000L) { //2^35
         out.write((int)(n >> 28) | 0x80);
         out.write((int)(n >> 21) | 0x80);
         out.write((int)(n >> 14) | 0x80);
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      } else if (n < 0x40000000000L) { //2^42
         out.write((int)(n >> 35) | 0x80);
         out.write((int)(n >> 28) | 0x80);
         out.write((int)(n >> 21) | 0x80);
         out.write((int)(n >> 14) | 0x80);
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      } else if (n < 0x2000000000000L) { //49
         out.write((int)(n >> 42) | 0x80);
         out.write((int)(n >> 35) | 0x80);
         out.write((int)(n >> 28) | 0x80);
         out.write((int)(n >> 21) | 0x80);
         out.write((int)(n >> 14) | 0x80);
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      } else if (n < 0x100000000000000L) { //56
         out.write((int)(n >> 49) | 0x80);
         out.write((int)(n >> 42) | 0x80);
         out.write((int)(n >> 35) | 0x80);
         out.write((int)(n >> 28) | 0x80);
         out.write((int)(n >> 21) | 0x80);
         out.write((int)(n >> 14) | 0x80);
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      } else {
         out.write((int)(n >> 56) | 0x80);
         out.write((int)(n >> 49) | 0x80);
         out.write((int)(n >> 42) | 0x80);
         out.write((int)(n >> 35) | 0x80);
         out.write((int)(n >> 28) | 0x80);
         out.write((int)(n >> 21) | 0x80);
         out.write((int)(n >> 14) | 0x80);
         out.write((int)(n >> 7) | 0x80);
         out.write((int)(n) & 0x7f);
      }
   }

   /**
    * 编码输出
    */
   public final void writeBigBase128(OutputStream out, BigInteger n) throws IOException {
      // Counts the 7-bit groups as bitLength rounded up to a multiple of 7; zero has bitLength 0
      // and is written as a single 0 byte.
      long status = (n.bitLength() + 6) / 7;
      if (status == 0) {
         out.write(0);
      } else {
         byte[] data = new byte[(int)status];
         int index = data.length - 1;
         // Fills from the last byte backward, taking the low 7 bits each time with 0x80 set and
         // then shifting n right by 7; the line after the loop clears 0x80 on the final byte.
         for (; index >= 0; --index) {
            data[index] = (byte)(n.intValue() & 0x7f | 0x80);
            n = n.shiftRight(7);
         }
         data[data.length - 1] &= 0x7f;
         out.write(data);
      }
   }
}
