/*
 * Collects the filters for an admissions query and opens the matching result screen. Each pick in
 * choose stores a value and requests the list the next picker needs: year to batches, batch to
 * colleges, college to majors, province to cities. The handler stores each reply's list in its
 * field, and every picker reads its field when it opens. Each query button builds an intent
 * through query, which carries the level, year and batch, adds its own extras and opens the result
 * screen. The recommendation is the only query that first sends a request; case 300 then opens the
 * result with the numbers from the reply.
 */
package com.example.sxzd.Active;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.sxzd.Controller.LoginController;
import com.example.sxzd.Controller.ModelChangeListener;
import com.example.sxzd.Model.RLoginResult;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.R;
import com.example.sxzd.SXZDApplication;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 志愿填报: the query form. The user picks 本科 or 专科, a year and a batch, and then queries the
 * colleges by score, by rank, by the points above the batch line, by province and city, the
 * recommendation for the score, a college's admissions (in the year or across the plan years), a
 * major's admissions, or the same major of a college across the years.
 */
public class zhiyuantianbaoActivity extends BaseActivity implements ModelChangeListener {
    private RLoginResult loginResult;
    private LoginController mlogincontroller;
    private TextView yearText, piciText, schoolText, majorText, provinceText, cityText;
    private EditText scoreText, rankText, chaofenText;
    /**
     * Starts as 本科, matching the level used until the radio group changes.
     */
    private String benzhuan = "本科";
    /**
     * Empty until a year is picked. The batch and college requests send whatever it holds at that
     * moment.
     */
    private String year = "";
    private String pici = "";
    private String schoolid = "";
    /**
     * Province of the picked college. It stays "0" until a college is picked and goes out with the
     * college queries.
     */
    private String proid = "0";
    private String major = "";
    /**
     * Comma-joined ids from reply 290, empty until that reply arrives.
     */
    private String yearids = "";
    /**
     * Id of the province picked for the city query. It is kept apart from proid, which belongs to
     * the picked college.
     */
    private String locationid = "";
    /**
     * Id of the picked city. Picking a province clears it to "", so the city query is refused
     * until a city is picked again.
     */
    private String cityid = "";
    private ArrayList<String> years = new ArrayList<>();
    private ArrayList<String> batches = new ArrayList<>();
    /**
     * College rows with name, id and provinceid. A picker index selects the matching row here.
     */
    private JSONArray schools = new JSONArray();
    private ArrayList<String> majors = new ArrayList<>();
    /**
     * City rows with name and id for the picked province.
     */
    private JSONArray cities = new JSONArray();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Result1 result1 = (Result1) msg.obj;
            // Failed replies are dropped without a message, and every list keeps its earlier
            // contents.
            if (result1.getCode() != 200) {
                return;
            }
            switch (msg.what) {
                case 274:
                    // Each list is replaced rather than appended to. A picker opened before its
                    // reply shows the older or empty list.
                    years = new ArrayList<>(JSON.parseArray(result1.getData(), String.class));
                    break;
                case 276:
                    batches = new ArrayList<>(JSON.parseArray(result1.getData(), String.class));
                    break;
                case 290:
                    // For example, the ids ["3", "5"] become "3,5".
                    yearids = String.join(",", JSON.parseArray(result1.getData(), String.class));
                    break;
                case 288:
                    cities = JSON.parseArray(result1.getData());
                    break;
                case 292:
                    schools = JSON.parseArray(result1.getData());
                    break;
                case 294:
                    // Only the names are kept, so the major query sends the picked name, not an
                    // id.
                    majors = names(JSON.parseArray(result1.getData()));
                    break;
                case 300:
                    JSONObject change = JSON.parseObject(result1.getData());
                    // The recommendation result uses query type "11". It adds score, num, high and
                    // low from the reply to the usual level, year and batch.
                    Intent intent = query(zhiyuantianbao_detailActivity.class, "11");
                    intent.putExtra("score", change.getString("score"));
                    intent.putExtra("num", change.getString("num"));
                    intent.putExtra("high", change.getString("high"));
                    intent.putExtra("low", change.getString("low"));
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiyuantianbao);
        // Read before any listener is attached, because every request below takes the province, id
        // or subject from it.
        loginResult = ((SXZDApplication) getApplication()).mLoginResult;
        findViewById(R.id.weiclass_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yearText = (TextView) findViewById(R.id.tianbao_year);
        piciText = (TextView) findViewById(R.id.tianbao_pici);
        schoolText = (TextView) findViewById(R.id.tianbao_school);
        majorText = (TextView) findViewById(R.id.tianbao_major);
        scoreText = (EditText) findViewById(R.id.tianbao_score);
        rankText = (EditText) findViewById(R.id.tianbao_rank);
        chaofenText = (EditText) findViewById(R.id.tianbao_chaofen);
        provinceText = (TextView) findViewById(R.id.tianbao_province);
        cityText = (TextView) findViewById(R.id.tianbao_city);
        ((RadioGroup) findViewById(R.id.tianbao_level)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each level has its own batches: the batch is picked again.
                benzhuan = checkedId == R.id.tianbao_benke ? "本科" : "专科";
                pici = "";
                piciText.setText("选择");
                // Sends the current year, which is still empty if none has been picked.
                mlogincontroller.sendAsynMessage(275, loginResult.getProvincename(), year, benzhuan);
            }
        });
        yearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(yearText, years);
            }
        });
        piciText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(piciText, batches);
            }
        });
        schoolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // names(schools) is built when the picker opens, so the picked index lines up with
                // the rows of schools.
                choose(schoolText, names(schools));
            }
        });
        provinceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // provinceArr and huiyuanjihuo2Activity.provinceID are used as parallel arrays:
                // the index picked here looks up the id in choose.
                choose(provinceText, new ArrayList<>(Arrays.asList(huiyuanjihuo2Activity.provinceArr)));
            }
        });
        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(cityText, names(cities));
            }
        });
        majorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(majorText, majors);
            }
        });
        findViewById(R.id.tianbao_byscore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Query type "1" needs a score. open refuses an empty field but accepts any other
                // text.
                open(scoreText.getText().toString(), "请输入分数",
                        query(zhiyuantianbao_detailActivity.class, "1").putExtra("yuanxiaofen", scoreText.getText().toString()));
            }
        });
        findViewById(R.id.tianbao_byrank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(rankText.getText().toString(), "请输入位次",
                        query(zhiyuantianbao_detailActivity.class, "2").putExtra("tdfwc", rankText.getText().toString()));
            }
        });
        findViewById(R.id.tianbao_bychaofen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(chaofenText.getText().toString(), "请输入超分",
                        query(zhiyuantianbao_detailActivity.class, "3").putExtra("chaofen", chaofenText.getText().toString()));
            }
        });
        findViewById(R.id.tianbao_bycity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city query checks only cityid. It sends locationid as proid, not the
                // college's province.
                open(cityid, "请选择城市", query(zhiyuantianbao_detailActivity.class, "4").putExtra("proid", locationid).putExtra("cityid", cityid));
            }
        });
        findViewById(R.id.tianbao_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recommendation sends the province id and name, the subject, the level and
                // the score. The result screen opens only from case 300.
                if (scoreText.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入分数", Toast.LENGTH_SHORT).show();
                } else {
                    mlogincontroller.sendAsynMessage(299, String.valueOf(loginResult.getProvinceid()), loginResult.getProvincename(),
                            loginResult.getSubject(), benzhuan, scoreText.getText().toString());
                }
            }
        });
        findViewById(R.id.tianbao_byschool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The college query checks nothing, so it may go out with an empty schoolid and
                // proid "0".
                startActivity(query(zhiyuantianbao_detailActivity.class, "5").putExtra("schoolid", schoolid).putExtra("proid", proid));
            }
        });
        findViewById(R.id.tianbao_schoolyears).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The across-years query requires a college. It sends yearids, which stays empty
                // if reply 290 has not come.
                open(schoolid, "请选择院校", query(zhiyuantianbao_detailActivity.class, "7").putExtra("schoolid", schoolid).putExtra("proid", proid)
                        .putExtra("yearids", yearids));
            }
        });
        findViewById(R.id.tianbao_bymajor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The major's admissions screen reads it under the key "zhunaye".
                startActivity(query(zhiyuantianbao_chaxun_prossActivity.class, "6").putExtra("zhunaye", major));
            }
        });
        findViewById(R.id.tianbao_years).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Query type "8" checks nothing. It sends the plan year ids, the college and its
                // province, and the major name under "zhuanye".
                startActivity(query(equlzhuanyeActivity.class, "8").putExtra("yearids", yearids).putExtra("proid", proid)
                        .putExtra("schoolid", schoolid).putExtra("zhuanye", major));
            }
        });
        mlogincontroller = new LoginController(this);
        mlogincontroller.setModelChangeListener(this);
        // Asks for the province's years and, separately, the plan year ids. Their replies may come
        // in either order, because each case writes only its own field.
        mlogincontroller.sendAsynMessage(273, loginResult.getProvincename());
        mlogincontroller.sendAsynMessage(289);
    }

    /** The intent of a result screen, with the query type and the level, year and batch chosen. */
    private Intent query(Class<?> screen, String type) {
        // Callers add their own extras to the returned intent. Every result screen therefore gets
        // type, benzhuan, year and pici, empty or not.
        return new Intent(getApplicationContext(), screen).putExtra("type", type).putExtra("benzhuan", benzhuan)
                .putExtra("year", year).putExtra("pici", pici);
    }

    /** Opens the result screen of a query, or shows the alert when the value that it needs is empty. */
    private void open(String value, String alert, Intent intent) {
        // Only the empty string counts as missing. A value of spaces passes and opens the screen.
        if (value.equals("")) {
            Toast.makeText(getApplicationContext(), alert, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(intent);
        }
    }

    /** The names of the rows, for a picker. */
    private static ArrayList<String> names(JSONArray rows) {
        // Row order is kept, so index i of the names is row i of the array. A row with no name
        // gives a null entry.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            names.add(rows.getJSONObject(i).getString("name"));
        }
        return names;
    }

    /**
     * Lets the user pick one of the items for the field, then asks for what depends on it: a year's
     * batches, a batch's colleges, a college's majors, a province's cities.
     */
    private void choose(final TextView field, final ArrayList<String> items) {
        // A new picker is built for each tap, over the list passed in at that moment.
        OptionsPickerView<String> pickerView = new OptionsPickerView<>(this);
        pickerView.setPicker(items);
        pickerView.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                field.setText(items.get(options1));
                String provinceid = String.valueOf(loginResult.getProvinceid());
                // The field is compared by identity to decide which value to store and which
                // follow-up request to send.
                if (field == yearText) {
                    year = items.get(options1);
                    mlogincontroller.sendAsynMessage(275, loginResult.getProvincename(), year, benzhuan);
                } else if (field == piciText) {
                    pici = items.get(options1);
                    // Sends the province id, year, subject, level and batch, followed by "0" and
                    // "0".
                    mlogincontroller.sendAsynMessage(291, provinceid, year, loginResult.getSubject(), benzhuan, pici, "0", "0");
                } else if (field == schoolText) {
                    // options1 indexes schools directly, since the picker's items were built from
                    // that same array.
                    schoolid = schools.getJSONObject(options1).getString("id");
                    proid = schools.getJSONObject(options1).getString("provinceid");
                    mlogincontroller.sendAsynMessage(293, provinceid, year, loginResult.getSubject(), benzhuan, pici, schoolid);
                } else if (field == provinceText) {
                    // Each province has its own cities: the city is picked again.
                    locationid = huiyuanjihuo2Activity.provinceID[options1];
                    cityid = "";
                    cityText.setText("选择");
                    mlogincontroller.sendAsynMessage(287, locationid);
                } else if (field == cityText) {
                    // The index comes from names(cities), so it selects the matching city row.
                    cityid = cities.getJSONObject(options1).getString("id");
                } else {
                    // The only field left is majorText, so its picked name becomes the major for
                    // the major queries.
                    major = items.get(options1);
                }
            }
        });
        pickerView.show();
    }

    @Override
    public void onModelChanged(int what, Object... values) {
        // Posts the first value to the handler under the controller's what code, so the fields and
        // pickers are updated on the main thread.
        handler.obtainMessage(what, values[0]).sendToTarget();
    }
}
