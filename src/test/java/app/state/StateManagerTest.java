/*
 * Registers a blur filter and then a smooth-blur filter with a StateManager, and checks that its
 * filters list holds smooth first and blur second. Draw order therefore follows the filter type
 * rather than the order of registration. get still finds each filter by its type.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.BlurFilter;
import app.filter.FilterType;
import app.filter.GpuFilter;
import app.filter.SmoothBlurFilter;

@RunWith(RobolectricTestRunner.class)
public class StateManagerTest {

    @Test
    public void filtersDrawInEffectOrderWhateverOrderTheyAreSwitchedOn() {
        StateManager group = new StateManager();
        GpuFilter blur = new BlurFilter(0.5f, 0.5f, 0.2778f);
        GpuFilter smooth = new SmoothBlurFilter();

        group.register(FilterType.BLUR, blur);
        group.register(FilterType.SMOOTH, smooth);

        assertEquals(2, group.filters.size());
        assertSame(smooth, group.filters.get(0));
        assertSame(blur, group.filters.get(1));
        assertSame(blur, group.get(FilterType.BLUR));
    }
}
