/*
 * Supplies string constants and query helpers built from decoded strings. Ten keys are decoded
 * once when the class loads, and several aliases reuse them. Two string arrays are rebuilt on
 * every call, and SQL-style selection clauses get a placeholder count that matches those arrays.
 * Callers pair imageSelection() with imageMimeTypes() and videoSelection() with videoMimeTypes(),
 * so each clause has one '?' per argument. Two builders join fixed decoded segments with a decoded
 * separator.
 */
package app.constants;

import android.support.v4.media.c_2;

import app.ads.AdConfig;

public final class StringTables {

	/**
	 * Static initializers run in declaration order, so these ten decodes happen once when the
	 * class is first used; they must stay above the aliases below that copy them.
	 */
	public static final String primaryKey = (AdConfig.decodeString("", ""));
	public static final String secondaryKey = (AdConfig.decodeString("", ""));
	public static final String tertiaryKey = (AdConfig.decodeString("", ""));
	public static final String quaternaryKey = (AdConfig.decodeString("", ""));
	public static final String quinaryKey = (AdConfig.decodeString("", ""));
	public static final String senaryKey = (AdConfig.decodeString("", ""));
	public static final String septenaryKey = (AdConfig.decodeString("", ""));
	public static final String octonaryKey = (AdConfig.decodeString("", ""));
	public static final String nonaryKey = (AdConfig.decodeString("", ""));
	public static final String denaryKey = (AdConfig.decodeString("", ""));
	/**
	 * The single shared instance; getPrimaryKey() is its only instance method and just returns the
	 * static primaryKey.
	 */
	public static final StringTables INSTANCE = new StringTables();
	/**
	 * TAG and logTag hold the same value as primaryKey, and the aliases that follow also point at
	 * existing keys instead of decoding again.
	 */
	public static final String TAG = primaryKey;
	public static final String logTag = primaryKey;
	public static final String SAVED_PATHS_KEY = quinaryKey;
	public static final String extraUri = tertiaryKey;
	public static final String extraTime = quaternaryKey;
	public static final String datePattern = octonaryKey;

	public final String getPrimaryKey() {
		return primaryKey;
	}

	/**
	 * Returns a fresh 13-element array from getCandidateNames(), matching the 13 placeholders that
	 * imageSelection() builds.
	 */
	public static final String[] imageMimeTypes() {
		return getCandidateNames();
	}

	/**
	 * Returns a fresh 12-element array, matching the 12 placeholders of videoSelection().
	 */
	public static final String[] videoMimeTypes() {
		return getExtensionList();
	}

	public static final String imageSelection() {
		return mimeTypeSelection(getCandidateNames().length);
	}

	public static final String videoSelection() {
		return mimeTypeSelection(getExtensionList().length);
	}

	/**
	 * Builds the clause from the opening text, one '?' per value and a closing parenthesis; for
	 * count 3 the loop appends '?', ',?' and ',?', giving "mime_type IN (?,?,?)".
	 */
	private static String mimeTypeSelection(int count) {
		StringBuilder selection = new StringBuilder("mime_type IN (");
		for (int i = 0; i < count; i++) {
			// The first placeholder has no leading comma, so the list stays comma-separated.
			selection.append(i == 0 ? "?" : ",?");
		}
		return selection.append(")").toString();
	}

	/**
	 * Joins the encoded segments with the shared part in between and passes the
	 * result through the final formatting helper.
	 */
	public static final String buildDirectoryPattern() {
		// One separator is decoded and reused: it opens the chain through c_2.e and follows each
		// of the twelve segments, so the joined text also ends with it before it goes to a_2.c
		// with two fixed arguments.
		String sep = (AdConfig.decodeString("", ""));
		return android.support.v4.media.a_2.c("WD11Pw==", "pqxUoMzF",
		    c_2.e(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep));
	}

	/**
	 * Joins the encoded segments with the shared part in between.
	 */
	public static final String buildFilePattern() {
		String sep = (AdConfig.decodeString("", ""));
		// Unlike buildDirectoryPattern, the last of the twelve segments gets no trailing
		// separator, and the builder becomes a plain string with no further call.
		String pattern =
		    c_2.e(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).append(sep)
		        .append((AdConfig.decodeString("", ""))).toString();
		return pattern;
	}

	public static final String[] getCandidateNames() {
		// A new array is built and decoded on every call, so a caller can change it without
		// affecting later calls.
		String[] names = {
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		};
		return names;
	}

	public static final String[] getExtensionList() {
		String[] extensions = {
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		    (AdConfig.decodeString("", "")),
		};
		return extensions;
	}
}
