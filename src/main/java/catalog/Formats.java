package catalog;

/** The food module's filters, as codes 1..9 in list order (1 is the plain preview). */
public final class Formats {
    private static final String[] NAMES = {
            "ORIGINAL", "FRUIT", "SWEET", "YUMMY", "PASTA", "FISH", "CRISPY", "MEAT", "SALADS"
    };

    private Formats() {
    }

    public static int[] all() {
        int[] codes = new int[NAMES.length];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static String nameOf(int code) {
        return NAMES[code - 1];
    }
}
