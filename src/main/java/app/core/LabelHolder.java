package app.core;

public final class LabelHolder {
    /**
     * Mutable holder for one label string, which is null until assigned.
     */
    public String label;
}
