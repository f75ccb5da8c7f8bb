package swipe

/** Stand-in for the view type SwipeRecyclerView hands to its item click listener (the clicked item view). */
typealias ClickedItem = android.view.View
