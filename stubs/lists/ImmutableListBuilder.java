// Stand-in for Guava's ImmutableList.Builder as BidMachine's copy renames it (not served here): collects items into a list.
package lists;

public class ImmutableListBuilder {
    private final lists.ImmutableList items = new lists.ImmutableList();
    public static lists.ImmutableListBuilder builder() { return new lists.ImmutableListBuilder(); }
    public lists.ImmutableListBuilder add(Object item) { items.add(item); return this; }
    public lists.ImmutableList build() { return items; }
}
