/*
 * Converts a 16-colour terminal palette between an int array and a JSON array string.
 * ANSI_COLOR_NAMES holds one name for each of the 16 slots, in order. parseColors and parsePalette
 * read JSON, and toJson writes it.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public abstract class TerminalPalette {
   public static final List ANSI_COLOR_NAMES = ListFactory.listOfArray(new String[]{"Black", "Red", "Green", "Yellow", "Blue", "Magenta", "Cyan", "White", "Bright Black", "Bright Red", "Bright Green", "Bright Yellow", "Bright Blue", "Bright Magenta", "Bright Cyan", "Bright White"});

   // Falls back to the default palette when the value is missing, blank or malformed.
   public static final int[] parseColors(String json) {
      if (json != null && !StringUtils.isBlank(json)) {
         try {
            JSONArray array = new JSONArray(json);
            // Any length other than 16 is rejected, so "[1,2]" yields the default palette, and an
            // entry that getInt cannot read as an int also lands on the default. Every fallback is
            // a new Arrays.copyOf, so a caller can change the result without touching
            // TerminalColors.DEFAULT.palette.
            if (array.length() != 16) {
               return Arrays.copyOf(TerminalColors.DEFAULT.palette, 16);
            }

            int[] colors = new int[16];
            for (int index = 0; index < 16; index++) {
               colors[index] = array.getInt(index);
            }

            return colors;
         } catch (Exception e) {
            return Arrays.copyOf(TerminalColors.DEFAULT.palette, 16);
         }
      }

      return Arrays.copyOf(TerminalColors.DEFAULT.palette, 16);
   }

   // The name the colour page calls parseColors by.
   public static final int[] parsePalette(String json) {
      return parseColors(json);
   }

   public static final String toJson(int[] colors) {
      colors.getClass();
      JSONArray array = new JSONArray();
      int length = colors.length;
      int index = 0;

      while(index < length) {
         int color = colors[index];
         array.put(color);
         ++index;
      }

      String json = array.toString();
      json.getClass();
      return json;
   }
}
