/*
 * Base class for a markup node kept in a doubly linked list of siblings, with a lazily cached
 * hash, optional attributes and a source span. Subclasses supply the hash computation,
 * serialization through writeTo and render, and cloning. renderToString and toString capture those
 * writers' output as strings, and writeEscaped is the shared helper that turns text into
 * entity-escaped output.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public abstract class MarkupNode {
   public MarkupNode nextSibling = null;
   public MarkupNode previousSibling = null;
   public SourceSpan sourceSpan = null;
   public XmlDocument attributes = null;
   /**
    * Zero means not yet computed; hashCode fills it on demand and invalidateHash clears it.
    */
   public int hash = 0;

   public abstract int computeHashCode();

   /**
    * Unchanged runs are written in one call, while ", &, <, >, ' and every char of 128 or more
    * become entities. "a<é" writes "a", "&lt;", "&#233;".
    */
   public static void writeEscaped(Writer writer, String text) throws IOException {
      int length = text.length();
      int index = 0;
      int start = 0;

      while(true) {
         // start is the first char not yet written, while index scans ahead for the next char that
         // needs an entity.
         if(index < length) {
            char ch = text.charAt(index);
            String replacement = null;
            if(ch >= 128) {
               StringBuffer buffer = new StringBuffer();
               buffer.append("&#");
               buffer.append((int) ch);
               buffer.append(";");
               replacement = buffer.toString();
            } else if(ch == 34) {
               replacement = "&quot;";
            } else if(ch == 38) {
               replacement = "&amp;";
            } else if(ch == 60) {
               replacement = "&lt;";
            } else if(ch == 62) {
               replacement = "&gt;";
            } else if(ch == 39) {
               replacement = "&#39;";
            }

            if(replacement == null) {
               ++index;
               continue;
            }

            // Flushes the run from start up to the char being replaced, then moves start past it;
            // in "a<é" the '<' at index 1 writes "a" and sets start to 2.
            int count = index - start;
            writer.write(text, start, count);
            writer.write(replacement);
            start = index + 1;
            ++index;
            continue;
         }

         // Writes whatever follows the last replaced char; with no replacements this is the whole
         // text in one write, and empty text writes nothing.
         if(start < length) {
            int remaining = length - start;
            writer.write(text, start, remaining);
         }

         return;
      }
   }

   public abstract void writeTo(Writer writer) throws IOException;

   public abstract void render(Writer writer) throws IOException;

   /**
    * Both the writer and the String constructor use the platform default charset, so the bytes
    * decode back to the rendered text.
    */
   public String renderToString() throws IOException {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      OutputStreamWriter writer = new OutputStreamWriter(stream);
      this.render(writer);
      writer.flush();
      return new String(stream.toByteArray());
   }

   @Override
   public abstract Object clone();

   public MarkupNode getPreviousSibling() {
      return this.previousSibling;
   }

   public SourceSpan getSourceSpan() {
      return this.sourceSpan;
   }

   public MarkupNode getNextSibling() {
      return this.nextSibling;
   }

   /**
    * Only the new next node's back link is updated; a node that was linked as next before keeps
    * its previousSibling pointing here.
    */
   public void setNextSibling(MarkupNode next) {
      this.nextSibling = next;
      if(next != null) {
         next.previousSibling = this;
      }

   }

   public void invalidateHash() {
      // Call after any change that affects computeHashCode, otherwise hashCode keeps returning the
      // old cached value.
      this.hash = 0;
      if(this.attributes != null) {
         this.attributes.invalidateHash();
      }

   }

   @Override
   public int hashCode() {
      // A computed hash of 0 cannot be told apart from not computed, so such a node recomputes on
      // every call.
      if(this.hash == 0) {
         this.hash = this.computeHashCode();
      }

      return this.hash;
   }

   public void removeFromSiblings() {
      // Joins the neighbours to each other before detaching, so the rest of the list stays
      // connected; at either end the missing side is skipped.
      if(this.nextSibling != null) {
         this.nextSibling.previousSibling = this.previousSibling;
      }

      if(this.previousSibling != null) {
         this.previousSibling.nextSibling = this.nextSibling;
      }

      this.previousSibling = null;
      this.nextSibling = null;
   }

   public XmlDocument getAttributes() {
      return this.attributes;
   }

   public void setAttributes(XmlDocument attributes) {
      this.attributes = attributes;
   }

   public void setSourceSpan(SourceSpan sourceSpan) {
      this.sourceSpan = sourceSpan;
   }

   @Override
   public String toString() {
      String result;
      // Uses writeTo rather than render, and falls back to Object's default toString if writing
      // throws.
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         OutputStreamWriter writer = new OutputStreamWriter(stream);
         this.writeTo(writer);
         writer.flush();
         result = new String(stream.toByteArray());
      } catch (IOException e) {
         result = super.toString();
      }

      return result;
   }
}
