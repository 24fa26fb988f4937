package me.drakeet.library;

public final class R {

    public final static class id {
        public static final int item_touch_helper_previous_elevation = 0x7f0c0010;
    }

    public final static class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700d8;

        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700d9;

        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700da;

    }


    public final static class attr {
        public static final int layoutManager = 0x7f0101a4;

        public static final int reverseLayout = 0x7f0101a6;

        public static final int spanCount = 0x7f0101a5;

        public static final int stackFromEnd = 0x7f0101a7;

    }


    public final static class styleable {


        public static final int[] RecyclerView = {
                0x010100c4, 0x010100f1, 0x7f0101a4, 0x7f0101a5,
                0x7f0101a6, 0x7f0101a7
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
    }

}
