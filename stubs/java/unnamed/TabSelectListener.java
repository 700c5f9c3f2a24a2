// Stand-in for the tab layout library's tab-select listener (only what this app uses).
package unnamed;

public interface TabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
