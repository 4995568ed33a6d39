package unnamed;

/**
 * A list entry filed under its index letter (A-Z or #).
 */
public class LetterItem<T> {
    private String letter;
    private T value;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
