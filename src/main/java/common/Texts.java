package common;

public final class Texts {

    private Texts() {
    }

    /**
     * The text followed by the number in decimal: ("Invalid position: ", 7) gives "Invalid
     * position: 7".
     */
    public static String concat(String text, int number) {
        return text + number;
    }
}
