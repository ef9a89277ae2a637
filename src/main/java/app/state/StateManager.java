/*
 * Keeps a filter group whose child list mirrors a registry keyed by FilterType. Each registration
 * initializes the filter, stores it and rebuilds the inherited filters list in enum declaration
 * order. Registration order therefore does not matter, and a repeated key replaces its old filter.
 */
package app.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.filter.FilterGroup;
import app.filter.GpuFilter;
import app.filter.FilterType;

public class StateManager extends FilterGroup {

    public final Map<FilterType, GpuFilter> registry = new HashMap<>();
    public final FilterType[] keyValues = FilterType.values();

    public StateManager() {
        super(new ArrayList<>());
    }

    public void register(FilterType key, GpuFilter filter) {
        try {
            // Runs before the put, so a filter that fails to initialize is never registered and
            // the list is left unchanged.
            filter.ensureInitialized();
            registry.put(key, filter);
            // 重新排列 filters 顺序，使其与 FilterType 枚举顺序一致
            List<GpuFilter> list = new ArrayList<>();
            for (FilterType type : keyValues) {
                if (isRegistered(type)) {
                    list.add(get(type));
                }
            }
            filters.clear();
            filters.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public GpuFilter get(FilterType key) {
        return registry.get(key);
    }

    public boolean isRegistered(FilterType key) {
        return registry.containsKey(key);
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Only children that are themselves groups get the new output size; plain filters are left
        // as they are.
        for (GpuFilter filter : filters) {
            if (filter instanceof FilterGroup) {
                filter.setOutputSize(width, height);
            }
        }
    }
}
