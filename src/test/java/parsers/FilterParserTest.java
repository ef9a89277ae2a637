/*
 * Checks the filter list shipped as a raw resource. readFilterList joins the resource into one
 * JSON array and parses each object with FilterParser, dropping objects it returns null for. The
 * test then expects eight filters: id 0 with no look image, and ids 1 to 7 with presets and look
 * images that exist as app assets.
 */
package parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import galdator.hd.camera.R;
import presets.FilterConfig;

@RunWith(RobolectricTestRunner.class)
public class FilterParserTest {

    /** Reads the list the way the camera screen does: lines up to the first empty one. */
    private static List<FilterConfig> readFilterList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.filters_attrbutes)))) {
            String line;
            // readLine gives null at the end of the stream and TextUtils.isEmpty counts null as
            // empty, so the loop also stops there. Lines are joined without newlines, which the
            // JSON parser does not need.
            while (!TextUtils.isEmpty(line = reader.readLine())) {
                builder.append(line);
            }
        }
        JSONArray array = new JSONArray(builder.toString());
        List<FilterConfig> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            FilterConfig filter = FilterParser.parse(array.getJSONObject(i));
            if (filter != null) {
                filters.add(filter);
            }
        }
        return filters;
    }

    @Test
    public void theShippedListStartsWithThePlainPreviewAndGivesEachLookImageAThumbnailPreset() throws Exception {
        List<FilterConfig> filters = readFilterList();

        // The count is taken after nulls are dropped, so an entry the parser rejects shows up here
        // as a short list.
        assertEquals(8, filters.size());
        FilterConfig original = filters.get(0);
        assertEquals(0, original.id);
        assertTrue(original.source.isNone());
        for (int i = 1; i < filters.size(); i++) {
            FilterConfig filter = filters.get(i);
            assertEquals(i, filter.id);
            // The preset runs one behind the id: filter 3 must carry preset 2.
            assertEquals(i - 1, filter.preset);
            assertTrue(!filter.source.isNone());
            // the look image is an asset that ships with the app
            RuntimeEnvironment.getApplication().getAssets().open(filter.source.path).close();
        }
    }
}
