/*
 * Node holding fixed text: it reports itself as not dynamic, dispatches to the visitor's
 * visitTextLiteral, and prints as its raw value.
 */
package unnamed;

public class TextLiteral extends Node {
    public final String value;

   public TextLiteral(final String value) {
      this.value = ValueChecks.check(value);
   }

   @Override
   public void accept(Visitor visitor) {
      visitor.visitTextLiteral(this);
   }

   @Override
   public boolean isDynamic() {
      return false;
   }

   public String getValue() {
      return value;
   }

   @Override
   public String toString() {
      return value;
   }
}
