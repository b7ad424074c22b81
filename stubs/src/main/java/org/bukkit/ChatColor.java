// Stand-in for the Bukkit API: chat colour codes.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), GRAY('7'), BOLD('l');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789abcdefklmnor";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(COLOR_CHAR) + code;
    }

    /** Replaces altColorChar by the colour character wherever a colour code follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            char next = Character.toLowerCase(text.charAt(i + 1));
            if (text.charAt(i) == altColorChar && CODES.indexOf(next) >= 0) {
                text.setCharAt(i, COLOR_CHAR);
                text.setCharAt(i + 1, next);
            }
        }
        return text.toString();
    }
}
