// Name under which the settings screen reads the feedback preferences.
package feedback

typealias AppPrefs = FeedbackPrefs
