package app.ads.internal;

/** Stands in for Guava's MoreObjects.ToStringHelper: "Name{value, value}". */
public final class ToStringBuilder {
    public final String className;
    public final ValueHolder head;
    public Object tail;

    public ToStringBuilder(String className, int kind) {
        this.className = className;
        this.head = new ValueHolder(kind);
        this.tail = head;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            // Prints values only; Guava writes name=value for named entries.
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
