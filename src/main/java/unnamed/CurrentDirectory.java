/*
 * A node that prints as ".", is never empty, sends visitors to visitCurrentDirectory and is shared
 * through one static instance.
 */
package unnamed;

public class CurrentDirectory extends Node {
    @Override
    public void accept(Visitor visitor) {
        visitor.visitCurrentDirectory(this);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String toString() {
        return ".";
    }

    public static final CurrentDirectory INSTANCE = new CurrentDirectory();
}
