/*
 * Shows a question-bank category screen for the category ID passed in by the launching intent.
 * onCreate wires the views and click handlers, then asks the LoginController for data with message
 * 375. Results reach onModelChanged and are posted to the handler, which acts on message 376. That
 * handler fills the "brother" entries into a sibling filter popup and the "lists" entries into
 * either a flat ListView or a grouped ExpandableListView. Picking a sibling sends 375 again with
 * the new ID, so the whole screen is rebuilt from the next reply. Clicking an item opens a
 * difficulty popup that starts tikudatiActivity.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Adapter.shitikuAdapee2;
import com.example.sxzd.Adapter.shitikuAdaper1;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.Model.shitikumodel1;
import com.example.sxzd.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShitiyuwenActivity extends BaseActivity implements ModelChangeListener{

    /**
     * Issues the asynchronous requests; results come back through onModelChanged because this
     * activity registers itself as the listener.
     */
    private LoginController mlogincontroller;

    private ConstraintLayout constraintLayout;
    private Button fanhui;
    /**
     * Category currently shown. It starts from the intent extra and is overwritten when a sibling
     * is picked in the filter popup.
     */
    private String ID;
    private ListView listView;
    private ExpandableListView expandableListView;
    /**
     * Top-level entries of "lists". In flat mode these are the rows; in grouped mode they are the
     * group headers.
     */
    private List<shitikumodel1> list=new ArrayList<>();
    /**
     * One child list per group, indexed [group][child] by the child click handler. Each
     * second-level entry is followed directly by its own third-level entries.
     */
    private List<List<shitikumodel1>>list3=new ArrayList<>();
    /**
     * "brother" entries offered as choices in the filter popup.
     */
    private List<shitikumodel1>list2=new ArrayList<>();
    private TextView yi,nan,quxiao;
    /**
     * Difficulty popup held in a field so the cancel listener can dismiss the instance shown last.
     */
    private  PopupWindow popupWindow2;

    private shitikuAdaper1 adaper;
    private shitikuAdapee2 adapee2;
    private TextView textView;
    private PopupWindow popupWindow;
    private RelativeLayout layout;
    /**
     * A Handler built without a Looper binds to the thread that constructs the activity, so
     * handleMessage runs there and may touch views.
     */
    private Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            // Other message ids, and replies whose code is not 200, are ignored and leave the
            // current views untouched.
            if(msg.what==376)
            {
                Result1 result1=(Result1)msg.obj;
                if(result1.getCode()==200)
                {
                    // New lists are created on every reply, so reloading after a sibling pick does
                    // not append to the previous data.
                    list=new ArrayList<>();
                    list2=new ArrayList<>();
                    list3=new ArrayList<>();
                    JSONObject jsonObject=JSON.parseObject(result1.getData());
                    JSONArray array=(JSONArray) jsonObject.get("lists");
                    JSONArray array1=(JSONArray) jsonObject.get("brother");

                    for(int i=0;i<array1.size();i++)
                    {
                        shitikumodel1 shitikumodel=JSON.parseObject(array1.get(i).toString(),shitikumodel1.class);
                        list2.add(shitikumodel);
                    }
                    // The listener is replaced on every reply. It reads the field list2 when
                    // clicked, so the popup always reflects the latest reply; with no siblings a
                    // click does nothing.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(list2.size()>0)
                            {
                                LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View view1=inflater.inflate(R.layout.weimingshi_shaixuan_layout,null,false);
                                popupWindow=new PopupWindow(view1,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

                                layout=view1.findViewById(R.id.layout);
                                DisplayMetrics dm = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                int widthPixels = dm.widthPixels;

                                // sibling categories, three per row
                                for(int i=0;i<list2.size();i++)
                                {
                                    TextView button=new TextView(getApplicationContext());
                                    button.setText(list2.get(i).getName());
                                    button.setTag(list2.get(i).getId());
                                    button.setGravity(Gravity.CENTER);
                                    // Worked example for widthPixels 1080: each cell is 990/3 =
                                    // 330 wide and 990/10 = 99 high. Left margins are 30, 380 and
                                    // 730 for columns 0 to 2, so the row ends at 1060. Top margins
                                    // step by exactly 99, so rows touch with no vertical gap.
                                    RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams((widthPixels-90)/3,(widthPixels-90)/10);
                                    layoutParams.leftMargin=30+(i%3)*(20+(widthPixels-90)/3);
                                    layoutParams.topMargin=20+(i/3)*((widthPixels-90)/10);
                                    layout.addView(button,layoutParams);
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The tag carries the sibling's id; sending 375 with
                                            // it reloads the screen through the handler.
                                            ID=button.getTag().toString();
                                            mlogincontroller.sendAsynMessage(375,ID);
                                            popupWindow.dismiss();
                                        }
                                    });

                                }
                                popupWindow.showAsDropDown(textView);
                            }
                        }
                    });



                    try {
                        // Only the first entry of "lists" decides the display mode for the whole
                        // reply. An empty "lists" reads as an entry without info: an empty flat list.
                        org.json.JSONObject jsonObject1=new org.json.JSONObject(array.isEmpty()?"{}":array.get(0).toString());
                        // Grouped mode needs an "info" value whose text is longer than 10
                        // characters. An empty array "[]" (2 characters) or a missing key selects
                        // the flat list.
                        if(jsonObject1.has("info")&& jsonObject1.get("info").toString().length()>10)
                        {
                            // Both views are removed before one is added back. This leaves exactly
                            // one of them in the layout and avoids adding a view that already has
                            // a parent, which Android rejects.
                            constraintLayout.removeView(expandableListView);
                            constraintLayout.removeView(listView);
                            constraintLayout.addView(expandableListView);
                            // The info of every entry, not only the first, is parsed as a JSON
                            // array, so each entry must carry one.
                            for(int i=0;i<array.size();i++)
                            {
                                shitikumodel1 shitikumodel=JSON.parseObject(array.get(i).toString(),shitikumodel1.class);
                                list.add(shitikumodel);



                                List<shitikumodel1>temlist=new ArrayList<>();
                                JSONArray jsonArray=JSON.parseArray(shitikumodel.getInfo());
                                for(int j=0;j<jsonArray.size();j++)
                                {
                                    shitikumodel1 shitikumodel2=JSON.parseObject(jsonArray.get(j).toString(),shitikumodel1.class);
                                    temlist.add(shitikumodel2);
                                    JSONArray jsonArray2=JSON.parseArray(shitikumodel2.getInfo());

                                    // Third-level entries are appended right after their parent,
                                    // so a group shows both levels as one flat child list.
                                    if(jsonArray2.size()>0)
                                    {
                                        for(int k=0;k<jsonArray2.size();k++)
                                        {
                                            shitikumodel1 shitikumodel3=JSON.parseObject(jsonArray2.get(k).toString(),shitikumodel1.class);
                                            temlist.add(shitikumodel3);
                                        }
                                    }
                                }

                                // list3 index i matches list index i, which keeps groups and
                                // children aligned for the adapter.
                                list3.add(temlist);

                            }

                            adapee2=new shitikuAdapee2(list,list3);
                            expandableListView.setAdapter(adapee2);
                            // At least one group exists here, because an empty array takes the
                            // flat list.
                            expandableListView.expandGroup(0);
                        }else {
                            constraintLayout.removeView(listView);
                            constraintLayout.removeView(expandableListView);
                            constraintLayout.addView(listView);
                            for(int i=0;i<array.size();i++)
                            {
                                shitikumodel1 shitikumodel=JSON.parseObject(array.get(i).toString(),shitikumodel1.class);
                                list.add(shitikumodel);

                            }
                            // The cast holds because list was created as an ArrayList in this
                            // reply.
                            adaper=new shitikuAdaper1(getApplicationContext(), (ArrayList<shitikumodel1>) list);
                            listView.setAdapter(adaper);

                        }
                    } catch (JSONException e) {
                        // A malformed first entry is only logged. The lists have already been
                        // reset and the visible adapter is left unchanged.
                        e.printStackTrace();
                    }

                }

            }
        }
    };
    /**
     * The views must be looked up before the request at the end, because the handler uses
     * listView, expandableListView and textView when the reply arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shitiyuwen);
        fanhui=findViewById(R.id.weiclass_fanhui);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Initial category for the first request.
        ID=getIntent().getStringExtra("ID");
        listView=findViewById(R.id.listview);
        textView=findViewById(R.id.textView455);
        constraintLayout=findViewById(R.id.layout);


        listView.setDividerHeight(0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes list, which is the data behind the flat adapter.
                shitikumodel1 shitikumodel=list.get(i);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v=inflater.inflate(R.layout.tikunanyilayout,null,false);
                // A new popup is built for each click and replaces the previous one in
                // popupWindow2.
                popupWindow2=new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

                yi=v.findViewById(R.id.textView460);
                yi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both choices start tikudatiActivity with the same ID and level; only ny
                        // differs, "1" here and "2" for nan. The popup stays open after either
                        // choice.
                        Intent intent=new Intent(getApplicationContext(),tikudatiActivity.class);
                        intent.putExtra("ID",shitikumodel.getId());
                        intent.putExtra("level",shitikumodel.getLevel());
                        intent.putExtra("ny","1");
                        startActivity(intent);
                    }
                });
                nan=v.findViewById(R.id.textView461);
                nan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(getApplicationContext(),tikudatiActivity.class);
                        intent.putExtra("ID",shitikumodel.getId());
                        intent.putExtra("level",shitikumodel.getLevel());
                        intent.putExtra("ny","2");
                        startActivity(intent);
                    }
                });
                quxiao=v.findViewById(R.id.textView463);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow2.dismiss();
                    }
                });
                // The popup is shown 400 pixels below textView.
                popupWindow2.showAsDropDown(textView,0,400);
            }
        });
        expandableListView=findViewById(R.id.expandablelistview);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Group i and child i1 index list3, which has the same layout as the children
                // given to shitikuAdapee2.
                shitikumodel1 shitikumodel=list3.get(i).get(i1);
                // A child whose stu is "0" opens nothing.
                if(!shitikumodel.getStu().equals("0"))
                {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View v=inflater.inflate(R.layout.tikunanyilayout,null,false);
                    popupWindow2=new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);

                    yi=v.findViewById(R.id.textView460);
                    yi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(getApplicationContext(),tikudatiActivity.class);
                            intent.putExtra("ID",shitikumodel.getId());
                            intent.putExtra("level",shitikumodel.getLevel());
                            intent.putExtra("ny","1");
                            startActivity(intent);
                        }
                    });
                    nan=v.findViewById(R.id.textView461);
                    nan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(getApplicationContext(),tikudatiActivity.class);
                            intent.putExtra("ID",shitikumodel.getId());
                            intent.putExtra("level",shitikumodel.getLevel());
                            intent.putExtra("ny","2");
                            startActivity(intent);
                        }
                    });
                    quxiao=v.findViewById(R.id.textView463);
                    quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow2.dismiss();
                        }
                    });
                    popupWindow2.showAsDropDown(textView,0,400);
                }
                // Every child click is reported as handled, including those that opened nothing.
                return true;
            }
        });



        // The listener is set before the first request so its result can reach onModelChanged.
        mlogincontroller=new LoginController(this);
        mlogincontroller.setModelChangeListener(this);


        mlogincontroller.sendAsynMessage(375,ID);
    }

    @Override
    public void onModelChanged(int MessageId, Object... param) {
        // Only the first parameter is passed on, as msg.obj; the handler casts it to Result1.
        handler.obtainMessage(MessageId, param[0]).sendToTarget();
    }
}
