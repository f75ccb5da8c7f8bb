package entity;

/** Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: the item's view type. */
public interface ItemTypeProvider {
    int getItemType();
}
