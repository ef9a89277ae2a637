package presets;

/** One entry of the filter list (res/raw/filters_attrbutes): its id, shown name, thumbnail preset and look. */
public class FilterConfig {
    public final int id;
    public final String name;
    public final int preset;
    public final config.FilterConfig source;

    public FilterConfig(int id, String name, int preset, config.FilterConfig source) {
        this.id = id;
        this.name = name;
        this.preset = preset;
        this.source = source;
    }
}
