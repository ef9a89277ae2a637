package app.camera3;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The camera screen's controller can't be built on the host: its constructor asks for system services
 * under hidden names (empty here), which the host answers with null. Tests make the instance without
 * the constructor and give it the parts the code under test reads.
 */
public final class Allocation {
    private Allocation() {
    }

    public static <T> T allocate(Class<T> type) throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return type.cast(((Unsafe) field.get(null)).allocateInstance(type));
    }

    public static void set(Object target, String name, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
