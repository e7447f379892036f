package ixronex.warehouseapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.adapter.ItemViewAdapter;
import ixronex.warehouseapp.databinding.ListviewItemSearchBinding;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item search screen that returns the chosen item to its caller as a result bundle.
 */
public class ProductListView extends BaseActivityV2  {
    private static final String PRODUCT_SEARCH_KEYWORD = "ProductSearchKeyword";
    private ItemViewAdapter adapter;
    private ListviewItemSearchBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.listview_item_search);
        setTitle(getString(R.string.search_item));

        initUI();
        initDefaultValues();
    }

    private void initUI() {
        adapter = new ItemViewAdapter();
        mBinding.productList.setAdapter(adapter);
        mBinding.productList.setOnItemClickListener((parent, view, position, id) -> {
            // Rows without a view holder tag are ignored, so a tap on one returns nothing and the
            // screen stays open.
            ItemViewAdapter.ItemViewHolder item = (ItemViewAdapter.ItemViewHolder) view.getTag();
            if (item != null) {
                Intent result = new Intent();
                Bundle selectedItem = new Bundle();
                selectedItem.putString("item_id", item.getId());
                selectedItem.putString("item_code", item.getItemCode());
                selectedItem.putString("item_desc", item.getItemDesc());
                selectedItem.putString("packing", item.getPacking());

                selectedItem.putString("uom_id_1", item.getUomId1());
                selectedItem.putString("uom_code_1", item.getUomCode1());
                selectedItem.putString("uom_id_2", item.getUomId2());
                selectedItem.putString("uom_code_2", item.getUomCode2());
                selectedItem.putString("uom_id_3", item.getUomId3());
                selectedItem.putString("uom_code_3", item.getUomCode3());

                // The whole bundle goes under the "item_id" key, so callers read a Bundle from
                // that extra, not a string.
                result.putExtra("item_id", selectedItem);
                setResult(RESULT_OK, result);
                finish();
            }
        });

        mBinding.txtKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                actionSearch();
                return true;
            }
            return false;
        });

        mBinding.btnSearch.setOnClickListener(v -> actionSearch());
        mBinding.btnClear.setOnClickListener(v -> actionClear());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTasks();
    }

    private void actionSearch() {
        // An empty search also clears the saved keyword, so the next visit does not repeat an old
        // search automatically.
        if (mBinding.txtKeyword.getText().length() == 0) {
            mBinding.txtKeyword.setError(getString(R.string.enter_keyword));
            setProductSearchKeyword("");
            return;
        }

        getItems();

        mBinding.txtKeyword.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mBinding.btnSearch.getWindowToken(), 0);
    }

    private void actionClear() {
        mBinding.txtKeyword.setText("");
    }

    private void initDefaultValues() {
        String productSearchKeyword;

        // The last keyword is restored and searched again at once, with the cursor placed at its
        // end.
        productSearchKeyword = getProductSearchKeyword().trim();

        if (productSearchKeyword.length() > 0) {
            mBinding.txtKeyword.setText(productSearchKeyword);
            mBinding.txtKeyword.setSelection(productSearchKeyword.length());
            getItems();
        }
    }

    private String getProductSearchKeyword() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        return preferences.getString(PRODUCT_SEARCH_KEYWORD, "");
    }

    private void setProductSearchKeyword(String keyword) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PRODUCT_SEARCH_KEYWORD, keyword);
        editor.apply();
    }

    private FindItemTask findItemTask;
    private void getItems() {
        // The raw text is saved before searching, so the saved keyword matches what was sent,
        // untrimmed.
        setProductSearchKeyword(mBinding.txtKeyword.getText().toString());

        cancelTasks();

        findItemTask = new FindItemTask();
        findItemTask.execute();
    }

    private void cancelTasks() {
        if (findItemTask != null) findItemTask.cancel(true);
    }

    private class FindItemTask extends AsyncTask<Void, Void, Void> {
        private List<HashMap<String, String>> items;
        private Exception exception;

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // URLEncoder turns spaces into "+"; swapping them for "%20" keeps spaces in the
                // query. For example "red box" becomes "red%20box".
                String requestUrl = syncUrl + "?r=warehouseSync/SearchItem&searchString=" + URLEncoder.encode(mBinding.txtKeyword.getText().toString(), "UTF-8").replaceAll("\\+", "%20");

                JSONObject response = getJson(requestUrl);
                items = parseItems(response);
            } catch (Exception e) {
                this.exception = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On error the previous list stays on screen and the empty label is left unchanged.
            if (handleException(exception)) {
                adapter.setData(items);
                mBinding.lblEmpty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            }

            showLoading(false);
        }

        /**
         * The response "item" is an object keyed by id, not an array, so rows follow the JSON key
         * order, not a guaranteed server order.
         */
        private List<HashMap<String, String>> parseItems(JSONObject response) throws JSONException {
            List<HashMap<String, String>> items = new ArrayList<>();
            JSONObject data = response.getJSONObject("item");
            Iterator<String> iterator = data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject v = data.getJSONObject(key);
                HashMap<String, String> item = new HashMap<>();
                item.put("item_id", v.getString("item_id"));
                item.put("item_code", v.getString("item_code"));
                item.put("item_desc", v.getString("item_desc"));
                item.put("item_desc_1", v.getString("item_desc_1"));
                item.put("packing", v.getString("packing"));
                // Each unit of measure id and code are taken as a pair; missing units are left out
                // of the map rather than stored empty.
                if (v.has("uom_id_1")) {
                    item.put("uom_id_1", v.getString("uom_id_1"));
                    item.put("uom_code_1", v.getString("uom_code_1"));
                }
                if (v.has("uom_id_2")) {
                    item.put("uom_id_2", v.getString("uom_id_2"));
                    item.put("uom_code_2", v.getString("uom_code_2"));
                }
                if (v.has("uom_id_3")) {
                    item.put("uom_id_3", v.getString("uom_id_3"));
                    item.put("uom_code_3", v.getString("uom_code_3"));
                }
                items.add(item);
            }

            return items;
        }
    }
}
