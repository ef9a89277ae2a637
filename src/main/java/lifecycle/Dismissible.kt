// Name under which the settings screen keeps the collect-feedback sheet it opened.
package lifecycle

typealias Dismissible = app.feedback.FeedbackDialog
