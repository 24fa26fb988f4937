/*
 * Groups three view contracts for a friends-circle feature: a list and a detail screen, both
 * adding list and swipe behaviour, and a new-article screen; some callbacks receive their result
 * as a String.
 */
package com.belsalin.hsl.view.friendscircle.iview;

import com.belsalin.hsl.code.base.view.iview.BaseListView;
import com.belsalin.hsl.code.base.view.iview.BaseSwipeView;
import com.belsalin.hsl.code.base.view.iview.BaseView;

public interface IFriendsCircleView {

    interface IFriendsCircleViewList extends BaseListView, BaseSwipeView {
        void getMoments(String result);
        void thumbsUp(String result);

    }

    interface IFriendsCircleDetails extends BaseListView, BaseSwipeView {
        void zanAndCommentList(String result);
        void thumbsUp();
        void addComment();
    }

    interface IFriendsCircleNewArticle extends BaseView{
        void addNewArticle();
    }
}
