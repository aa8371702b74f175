package switches;

/**
 * Server switches of one SDK; removeSwitch drops its records without sending them.
 */
public final class SwitchConfig {
    public volatile boolean removeSwitch;

    public boolean getRemoveSwitch() {
        return removeSwitch;
    }
}
