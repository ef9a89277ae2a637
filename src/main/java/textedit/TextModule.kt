package textedit

import tools.EditTool

// The editor's text tool.
abstract class TextModule : EditTool()
