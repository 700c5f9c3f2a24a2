/*
 * Fetches the category list grouped by channel and passes it to the view. Channel and Category are
 * the Gson shapes of that reply, with each channel holding a list of its categories.
 */
package unnamed;

import com.app.readbook.view.ClassificationView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 分类：按频道分组的分类列表
 */
public class ClassificationPresenter extends BasePresenter<ClassificationView> {
    public static class Category {
        /**
         * Every field, including num, is kept as a string exactly as parsed.
         */
        public String category_id, name, cover, num;
    }

    public static class Channel {
        public String channel, name;
        public List<Category> categories;
    }

    public ClassificationPresenter(ClassificationView view) {
        super(view);
    }

    public void loadCategories() {
        this.<List<Channel>>request("App/category/list", new TypeToken<List<Channel>>() {
        }.getType(), r -> view.showChannels(r.getData()));
    }
}
