/*
 * Lists course items in pages of 10, filtered by a search keyword and by a subject chosen from ten
 * buttons built at run time. Each filter change resets the offset ant to 0 and asks the controller
 * with code 76 for a first page. The handler's case 77 then replaces list2 and the adapter.
 * Reaching the end of the list calls onLoad, which asks with code 78 from offset ant; case 79
 * appends to list2 and advances ant by 10. kw and type are shared by both paths, so later pages
 * keep the filters of the first page. Tapping a row opens the detail screen with that row's id.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.xuekejiaocai_list_Adaper;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Controller.MyListViewUtils;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.xuekexinjiaocai_list_model;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

public class xueyijingpinke_Activity extends BaseActivity implements ModelChangeListener, MyListViewUtils.LoadListener {
    private Button fanhui;
    private SearchView searchView;
    private RelativeLayout layout;
    /**
     * Index 0 sends an empty type, so no subject filter is applied. Indexes 1 to 9 are sent as the
     * type text, and the ten entries match the ten buttons the loop builds.
     */
    String[] subject = {"全部","语文","数学","英语","物理","化学","生物","政治","地理","历史"};
    private Button prenseBtn;

    private MyListViewUtils listView;
    private LoginController mlogincontroller;
    private String kw = "";
    private String type = "";
    /**
     * Offset sent with the next page request: 0 for a first page, then 10, 20 and so on after each
     * page reply.
     */
    private int ant = 0;
    xuekejiaocai_list_Adaper adaper;
    private List<xuekexinjiaocai_list_model> list2 = new ArrayList<>();

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 77:
                    Result1 result1 = (Result1) msg.obj;
                    if (result1.getCode() == 200){
                        // A fresh list, so a new search or subject choice drops the rows of
                        // earlier pages.
                        list2 = new ArrayList<>();
                        JSONObject jsonObject = JSON.parseObject(result1.getData());
                        JSONArray jsonArray = JSON.parseArray(jsonObject.get("rows").toString());
                        for (int i=0;i<jsonArray.size();i++){
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            xuekexinjiaocai_list_model model = JSON.parseObject(row.toString(), xuekexinjiaocai_list_model.class);
                            list2.add(model);


                        }
                        // A first page sets the offset to 10 whatever the row count, also when two
                        // first pages come back. A reply with 3 rows still sets ant to 10.
                        ant = 10;
                        adaper = new xuekejiaocai_list_Adaper(getApplicationContext(),(ArrayList<xuekexinjiaocai_list_model>) list2);
                        listView.setAdapter(adaper);
                    }


                    break;
                // Next-page reply. Rows are added to the current list2, which the adapter built in
                // case 77 is showing.
                case 79:
                    Result1 result2 = (Result1) msg.obj;
                    if (result2.getCode() == 200){
                        JSONObject jsonObject = JSON.parseObject(result2.getData());
                        JSONArray jsonArray = JSON.parseArray(jsonObject.get("rows").toString());
                        for (int i=0;i<jsonArray.size();i++){
                            JSONObject row = (JSONObject) jsonArray.get(i);
                            xuekexinjiaocai_list_model model = JSON.parseObject(row.toString(), xuekexinjiaocai_list_model.class);
                            list2.add(model);
                        }
                        // For example, after the first page ant is 10. This reply makes it 20, and
                        // the next onLoad asks from offset 20.
                        ant += 10;

                    }
                    // Runs whatever the reply code, so the list's loading state ends even when a
                    // page fails.
                    adaper.notifyDataSetChanged();
                    listView.loadComplete();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xueyijingpinke_);
        fanhui = findViewById(R.id.classListvideo_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchView = findViewById(R.id.search);
        searchView.setBackgroundColor(0xffd9d9d9);
        searchView.setIconifiedByDefault(false);
        searchView.setBackgroundResource(R.drawable.searchview_line);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Keeps the current subject type; only the keyword changes, and paging restarts
                // from 0.
                kw = query;
                ant = 0;
                mlogincontroller.sendAsynMessage(76,kw,type,"10",String.valueOf(ant));

                // Returning false lets the SearchView do its default handling of the submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        layout = findViewById(R.id.layout);
        //获取屏幕宽度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;  // 屏幕宽度（像素）
        int height = metric.heightPixels;
        //动态添加按钮
        for (int i = 0; i < 10; i++) {
            Button button = new Button(this);
            button.setText(subject[i]);

            if (i == 0){
                button.setTextColor(0xff1e90ff);
                prenseBtn = button;
            }

            button.setTag(String.valueOf(i));


            //设置button位置
            RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams((width-90)/5, (width-90)/10);
            //下面的语句根据当前按钮在列表中的位置算出它在第几行，第几列
            btnParam.leftMargin = ((width-100)/5+20)*(i%5)+20;
            // Five buttons per row, in column i%5 and row i/5. With width 1080, leftMargin is
            // 216*column+20 and topMargin is 99*row, so i=7 sits at 452, 99.
            btnParam.topMargin = ((width-90)/10)*(i/5);
            button.setTextSize(12);
            layout.addView(button,btnParam);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // prenseBtn holds the highlighted button, starting with index 0. The old one
                    // turns black and the tapped one blue.
                    prenseBtn.setTextColor(0xff000000);
                    button.setTextColor(0xff1e90ff);
                    prenseBtn = button;
                    ant = 0;
                    // The tag is the button index as a string, set when the button was built.
                    if (button.getTag().equals("0")){
                        type = "";
                        mlogincontroller.sendAsynMessage(76,kw,type,"10",String.valueOf(ant));
                    }else {
                        type = subject[Integer.parseInt((String) button.getTag())];
                        mlogincontroller.sendAsynMessage(76,kw,type,"10",String.valueOf(ant));
                    }

                }
            });
        }

        listView = findViewById(R.id.listmodel);
        // Registers this activity as the LoadListener, so reaching the list end calls onLoad.
        listView.setInteface(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into list2, the list the current adapter shows.
                String VID = list2.get(position).getId();
                Intent intent = new Intent(getApplicationContext(), Xuekejiaocai_detail_Activity.class);
                intent.putExtra("VID", VID);
                intent.putExtra("type", "xueyi");
                startActivity(intent);

            }
        });

        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // First page with empty keyword and type. The click and search handlers use
        // mlogincontroller only on later user action, after it is set here.
        mlogincontroller.sendAsynMessage(76,"","","10","0");
    }

    @Override
    public void onModelChanged(int type, Object... obj) {
        handler.obtainMessage(type, obj[0]).sendToTarget();
    }

    @Override
    public void onLoad() {
        // Sends code 78 with the current keyword, type and ant as offset; case 79 is the handler
        // branch that appends next pages.
        mlogincontroller.sendAsynMessage(78,kw,type,"10",String.valueOf(ant));
    }
}
