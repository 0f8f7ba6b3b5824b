/*
 * Declares the global search header item's binding: the header TextView plus title and subtitle
 * LiveData properties. Each setter stores its LiveData and registers it with
 * MapperSupport.bindLiveData under a fixed local field id: 0 for the title and 1 for the subtitle.
 * These match the two observable slots passed to the superclass. bind and inflate obtain the
 * concrete binding for adapter_item_global_search_header.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;


public abstract class GlobalSearchHeaderBinding extends ViewDataBinding {
    protected LiveData subtitleLiveData;
    public LiveData getSubtitleLiveData() { return subtitleLiveData; }
    /**
     * Local field id 1 must stay distinct from the title's 0 so that change notifications for the
     * two LiveData can be told apart by id.
     */
    public void setSubtitleLiveData(LiveData subtitleLiveData) { this.subtitleLiveData = subtitleLiveData; MapperSupport.bindLiveData(this, 1, subtitleLiveData); }
    protected LiveData titleLiveData;
    public LiveData getTitleLiveData() { return titleLiveData; }
    public void setTitleLiveData(LiveData titleLiveData) { this.titleLiveData = titleLiveData; MapperSupport.bindLiveData(this, 0, titleLiveData); }
    public final TextView headerText;

    public GlobalSearchHeaderBinding(Object _bindingComponent, View _root, TextView headerText2) {
        super(_bindingComponent, _root, 2);
        this.headerText = headerText2;
    }

    public static GlobalSearchHeaderBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (GlobalSearchHeaderBinding) ViewDataBinding.bind(null, root, R.layout.adapter_item_global_search_header);
    }

    public static GlobalSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (GlobalSearchHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_global_search_header, root, attachToRoot, null);
    }
}
