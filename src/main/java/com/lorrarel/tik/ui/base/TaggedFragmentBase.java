/*
 * Keeps a tag-keyed list of child fragments and carries it across recreation of state.
 * onSaveInstanceState writes each added child into the bundle through the child fragment manager,
 * under its tag. onViewCreated reads back every tag that getFragmentTags names and registers the
 * restored instance again through putFragment. Between those two points, subclasses use
 * putFragment, getFragment and removeFragment as a small registry.
 */
package com.lorrarel.tik.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/*
    子类必须覆写getFragmentTags获取该Fragment内部使用的所有子Fragment列表
    在onViewCreated中调用super.onViewCreated完成子Fragment对象的恢复
    使用putFragment 将子Fragment对象存放到列表中
 */
@SuppressWarnings("unused")
public abstract class TaggedFragmentBase extends BaseFragment {
    /**
     * Entries are kept in insertion order with at most one per tag, and every lookup is a linear
     * scan.
     */
    private List<TaggedFragmentEntry> fragmentEntries = new ArrayList<>(4);

    /**
     * A null fragment or an empty tag is ignored. A repeated tag swaps the fragment of the
     * existing entry instead of adding a second one, which keeps tags unique.
     */
    protected void putFragment(Fragment fragment, String tag) {
        if (fragment == null || TextUtils.isEmpty(tag)) {
            return;
        }
        for (TaggedFragmentEntry e : fragmentEntries) {
            if (e.getTag().equals(tag)) {
                e.setFragment(fragment);
                return;
            }
        }

        TaggedFragmentEntry entry = new TaggedFragmentEntry();
        entry.setTag(tag);
        entry.setFragment(fragment);
        fragmentEntries.add(entry);
    }

    protected abstract List<String> getFragmentTags();

    /**
     * Returns null for an empty tag or for a tag with no entry.
     */
    public Fragment getFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }

        for (TaggedFragmentEntry e : fragmentEntries) {
            if (tag.equals(e.getTag())) {
                return e.getFragment();
            }
        }
        return null;
    }

    /**
     * Removes at most one entry; an empty or unknown tag leaves the list unchanged.
     */
    protected void removeFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        for (TaggedFragmentEntry e : fragmentEntries) {
            if (tag.equals(e.getTag())) {
                fragmentEntries.remove(e);
                // tags are unique, so stop before the iterator sees the modified list
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // FragmentManager.putFragment throws for a fragment that is not in the manager, so entries
        // that are not added are skipped.
        for (TaggedFragmentEntry e : fragmentEntries) {
            if (e != null && e.getFragment() != null &&
                    !TextUtils.isEmpty(e.getTag()) && e.fragment.isAdded()) {
                // Saved through the child fragment manager that holds the pages, so onViewCreated
                // must read back with the same manager.
                getChildFragmentManager().putFragment(outState, e.getTag(), e.getFragment());
            }
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs only when the view is recreated from saved state. A tag missing from the bundle
        // yields null and is skipped, and a restored instance replaces any entry with that tag.
        if (null != savedInstanceState) {
            List<String> tags = getFragmentTags();
            if (null != tags) {
                for (String tag : tags) {
                    Fragment fragment = getChildFragmentManager().getFragment(savedInstanceState, tag);
                    if (null != fragment) {
                        putFragment(fragment, tag);
                    }
                }
            }
        }
    }

    /**
     * A mutable pair, because putFragment swaps the fragment of an existing entry in place.
     */
    private class TaggedFragmentEntry {
        private String tag;
        private Fragment fragment;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
