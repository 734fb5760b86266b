/*
 * Continuation for HomeFeedViewModel.buildFeed, called statically with the view model, null and
 * this object after invokeSuspend stores the result and sets the sign bit of label. Only result
 * and label are written here, and all other public fields are left as they are before buildFeed is
 * re-entered.
 */
package app.feed2;

import app.catalog.model.ProductRequest;
import app.core3.ServiceHub;
import com.quarera.core.model.product.ProductsDomainModel;
import com.quarera.core.model.remoteconfig.FeedConfigurationItem;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FeedSyncContinuation extends xx.c_2 {
    public FeedCarousel carousel;
    public FeedHeader header;
    public FeedGrid grid;
    public FeedSection section;
    public FeedSection nextSection;
    public ServiceHub serviceHub;
    public FeedTile tile;
    public FeedTile nextTile;
    public String title;
    public String subtitle;
    public Object element;
    public Collection destination;
    public Object current;
    public Iterator iterator;
    public Iterator innerIterator;
    public boolean flag;
    public int index;
    public int count;
    public int position;
    public int limit;
    /**
     * Holds the value this continuation was last resumed with. It is written before label is
     * changed.
     */
    public Object result;
    public int label;
    public FeedConfigurationItem configurationItem;
    public List sections;
    public List items;
    public ProductRequest productRequest;
    public ProductsDomainModel products;
    public FeedBanner banner;
    /**
     * The view model passed as buildFeed's first argument on each resume.
     */
    public final HomeFeedViewModel this$0;

    public FeedSyncContinuation(HomeFeedViewModel homeFeedViewModel, xx.c_2 continuation) {
        super(continuation);
        this.this$0 = homeFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeFeedViewModel.buildFeed(this.this$0, null, this);
    }
}
