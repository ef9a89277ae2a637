// Stand-in for the data transport's Priority under its shortened name (not served).
package z4;

public enum b_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
