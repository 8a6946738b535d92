// Stand-in for CityPicker (com.lljjcoder, not served): a plain list of a few cities.
package com.lljjcoder.style.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lljjcoder.style.citylist.bean.CityInfoBean;

/** Lists the cities; a tap returns RESULT_OK with the picked CityInfoBean under the extra "cityinfo". */
public class CityListSelectActivity extends Activity {
    private static final String CITY_INFO = "cityinfo";
    /**
     * Only these eight cities can be picked, unlike CityPicker, whose list covers the country's
     * cities.
     */
    private static final String[][] CITIES = {
            {"110100", "北京"}, {"310100", "上海"}, {"440100", "广州"}, {"440300", "深圳"},
            {"330100", "杭州"}, {"320100", "南京"}, {"510100", "成都"}, {"420100", "武汉"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        String[] names = new String[CITIES.length];
        for (int i = 0; i < CITIES.length; i++) {
            names[i] = CITIES[i][1];
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(CITY_INFO, new CityInfoBean(CITIES[position][0], CITIES[position][1]));
                setResult(RESULT_OK, new Intent().putExtras(bundle));
                finish();
            }
        });
        setContentView(list);
    }
}
