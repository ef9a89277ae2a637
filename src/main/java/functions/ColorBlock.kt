package functions

// Told the colour the row settles on.
typealias ColorBlock = (Int) -> Unit
