package functions

// Told the colour of a tapped swatch.
typealias ColorClick = (Int) -> Unit
