// Stand-in for the Bukkit 1.11 host: the chat colour and format codes.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	/**
	 * Bukkit also defines BLACK, DARK_AQUA, DARK_GRAY, LIGHT_PURPLE, MAGIC, UNDERLINE,
	 * STRIKETHROUGH and RESET, which this stub lacks.
	 */
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), BLUE('9'), GREEN('a'),
	AQUA('b'), RED('c'), YELLOW('e'), WHITE('f'), BOLD('l'), ITALIC('o');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
	private static final Pattern STRIP_COLOR_PATTERN = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]");

	private final String code;

	ChatColor(char code) {
		this.code = new String(new char[] { COLOR_CHAR, code });
	}

	@Override
	public String toString() {
		return code;
	}

	public static String stripColor(String input) {
		return input == null ? null : STRIP_COLOR_PATTERN.matcher(input).replaceAll("");
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
