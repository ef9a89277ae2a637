/*
 * Value pairing a clock with per-priority backoff settings, rejecting null for either one when
 * constructed. equals accepts any BackoffConfig whose getters return equal clock and values, so it
 * can match other subclasses. hashCode combines the same two fields, so equal instances of this
 * class hash alike.
 */
package scheduling;

import java.util.Map;

import events.EventPriority;
import time.TimeSource;

public final class SchedulerConfigValue extends BackoffConfig {
    public final TimeSource clock;
    public final Map<EventPriority, BackoffConfig.PrioritySetting> values;

    public SchedulerConfigValue(TimeSource clock, Map<EventPriority, BackoffConfig.PrioritySetting> values) {
        // Each check runs before its assignment, so a NullPointerException names the missing
        // argument.
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    @Override
    public TimeSource getClock() {
        return clock;
    }

    @Override
    public Map<EventPriority, BackoffConfig.PrioritySetting> getValues() {
        return this.values;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackoffConfig)) {
            return false;
        }
        BackoffConfig other = (BackoffConfig) obj;
        if (!this.clock.equals(other.getClock()) || !this.values.equals(other.getValues())) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The clock hash is XORed with 1000003 and multiplied by 1000003, then XORed with the
        // values hash.
        return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SchedulerConfig{clock=");
        sb.append(this.clock);
        sb.append(", values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }
}
