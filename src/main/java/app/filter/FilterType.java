package app.filter;

/**
 * The effects the preview filter group can hold, in drawing order. WHITEN to REDUCTION are made on
 * the GL thread by their ordinal (FilterInitTask); POLISH and FOOD are handed in ready-made.
 */
public enum FilterType {
    POLISH,
    WHITEN,
    SMOOTH,
    BLUR,
    VIGNETTE,
    REDUCTION,
    FOOD
}
