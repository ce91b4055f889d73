// Stand-in for Forge's Event: the base of every event; cancelable when its class carries @Cancelable.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
            if (c.isAnnotationPresent(Cancelable.class))
                return true;
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        if (!isCancelable())
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
        this.canceled = canceled;
    }
}
