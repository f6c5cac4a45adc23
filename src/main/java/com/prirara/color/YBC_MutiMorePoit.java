/*
 * Shows sixteen numbered text fields, each paired with a checkbox, and keeps their text and check
 * states in the private preferences file "MyPrefsFile" between visits. onCreate inflates the
 * layout, FindID binds the views and opens the preferences, and InitWindows fills the fields and
 * ticks the boxes from stored values. After that, a listener on each box enables its field and
 * moves focus to it when ticked, or disables it when cleared. onStop writes every field's trimmed
 * text and every box's state back under the keys WF200_ESlaveN and WF200_BSlaveN, with N from 1 to
 * 16, so the next onCreate restores them.
 */
package com.prirara.color;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.app.magiccolor.R;
import com.prirara.staciClass.StaticClass;

/**
 * Field N and box N form a pair matched by number across view ids, preference keys, listeners and
 * the save and restore code, so adding or removing a pair means editing FindID, InitWindows,
 * onCreate and onStop together.
 */
public class YBC_MutiMorePoit extends Activity {
    
    ImageView back;
    
    /**
     * edtN shows and saves the text stored under WF200_ESlaveN, and the listener on cBoxN switches
     * it between enabled and disabled.
     */
    EditText edt1;
    EditText edt2;
    EditText edt3;
    EditText edt4;
    EditText edt5;
    EditText edt6;
    EditText edt7;
    EditText edt8;
    EditText edt9;
    EditText edt10;
    EditText edt11;
    EditText edt12;
    EditText edt13;
    EditText edt14;
    EditText edt15;
    EditText edt16;
    /**
     * The checked state of cBoxN is saved under WF200_BSlaveN, and it decides whether edtN is
     * enabled after a restore.
     */
    CheckBox cBox1;
    CheckBox cBox2;
    CheckBox cBox3;
    CheckBox cBox4;
    CheckBox cBox5;
    CheckBox cBox6;
    CheckBox cBox7;
    CheckBox cBox8;
    CheckBox cBox9;
    CheckBox cBox10;
    CheckBox cBox11;
    CheckBox cBox12;
    CheckBox cBox13;
    CheckBox cBox14;
    CheckBox cBox15;
    CheckBox cBox16;
    String mode;
    RadioGroup rg1;
    
    /**
     * Assigned only at the end of FindID, so it stays null until then, and InitWindows and onStop
     * both depend on FindID having run first.
     */
    private SharedPreferences YBV_preferences;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws, so these two
        // calls cannot swap places.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_mutisetup);
        // FindID binds the views and the preferences that InitWindows reads, so calling
        // InitWindows first would dereference null fields.
        FindID();
        InitWindows();

        // The listeners are attached only after InitWindows has restored the boxes, so the
        // restore's setChecked calls trigger no listener; moving this block above InitWindows
        // would make the restore request focus for every ticked field in turn.
        cBox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt1.setEnabled(true);
                    // Focus lands on the newly enabled field, and because FindID turned on
                    // select-all-on-focus, its stored text comes up selected so that typing
                    // replaces it.
                    edt1.requestFocus();
                }else{
                    // Clearing the box only disables the field and keeps its text, and onStop
                    // still saves that text along with the false box state.
                    edt1.setEnabled(false);
                }
            }
        });
        
        cBox2.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt2.setEnabled(true);
                    edt2.requestFocus();
                }else{
                    edt2.setEnabled(false);
                }
            }
        });
        
        
        cBox3.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt3.setEnabled(true);
                    edt3.requestFocus();
                }else{
                    edt3.setEnabled(false);
                }
            }
        });
        
        
        cBox4.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt4.setEnabled(true);
                    edt4.requestFocus();
                }else{
                    edt4.setEnabled(false);
                }
            }
        });
        
        
        cBox5.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt5.setEnabled(true);
                    edt5.requestFocus();
                }else{
                    edt5.setEnabled(false);
                }
            }
        });

        
        
        cBox6.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt6.setEnabled(true);
                    edt6.requestFocus();
                }else{
                    edt6.setEnabled(false);
                }
            }
        });
        
        
        cBox7.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt7.setEnabled(true);
                    edt7.requestFocus();
                }else{
                    edt7.setEnabled(false);
                }
            }
        });
        
        
        cBox8.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt8.setEnabled(true);
                    edt8.requestFocus();
                }else{
                    edt8.setEnabled(false);
                }
            }
        });
        
        cBox9.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt9.setEnabled(true);
                    edt9.requestFocus();
                }else{
                    edt9.setEnabled(false);
                }
            }
        });
        
        cBox10.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt10.setEnabled(true);
                    edt10.requestFocus();
                }else{
                    edt10.setEnabled(false);
                }
            }
        });
        
        cBox11.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt11.setEnabled(true);
                    edt11.requestFocus();
                }else{
                    edt11.setEnabled(false);
                }
            }
        });
        
        cBox12.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt12.setEnabled(true);
                    edt12.requestFocus();
                }else{
                    edt12.setEnabled(false);
                }
            }
        });
        
        cBox13.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                if(isChecked){
                    edt13.setEnabled(true);
                    edt13.requestFocus();
                }else{
                    edt13.setEnabled(false);
                }
            }
        });
        
        
        // Boxes 14 to 16 behave the same as boxes 1 to 13 but pass the checked flag straight to
        // setEnabled instead of using an if/else.
        cBox14.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                // The field is enabled before it takes focus, as a disabled field can't.
                edt14.setEnabled(isChecked);
                if(isChecked){
                    edt14.requestFocus();
                }
            }
        });
        
        
        cBox15.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                edt15.setEnabled(isChecked);
                if(isChecked){
                    edt15.requestFocus();
                }
            }
        });
        
        
        cBox16.setOnCheckedChangeListener(new OnCheckedChangeListener() {   
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {   
                edt16.setEnabled(isChecked);
                if(isChecked){
                    edt16.requestFocus();
                }
            }
        });
        
        
        // finish() takes the activity through onStop, so leaving by the back image also saves the
        // current fields and boxes.
        back.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {                
                finish();
            }
        });
                 
    }
    
    /**
     * Starts YBC_Help with an explicit intent to this class; the View argument is not read, and
     * this activity stays on the back stack underneath.
     */
    public void help(View v) {
        Intent intent = new Intent();
        intent.setClass(this, YBC_Help.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Each time the activity returns to the foreground, it stores itself in the shared static
        // StaticClass.CurRunContext before the superclass call.
        StaticClass.CurRunContext = this;
        super.onResume();
    }
    
    /**
     * Saving happens on every stop, whether the user leaves through the back image, the help
     * screen or the system, so the preferences always hold the last visible state.
     */
    @Override
    protected void onStop() {
        Log.i("YBC_MutiMorPoit1.java","onStop");
        // 将设置写入到SharePerferences中
        Editor editor = YBV_preferences.edit();
        
        // Surrounding whitespace is dropped before saving, so " 12 " is stored as "12", and an
        // empty or all-blank field is stored as an empty string instead of being removed.
        String username1 = edt1.getText().toString().trim();
        String username2 = edt2.getText().toString().trim();
        String username3 = edt3.getText().toString().trim();
        String username4 = edt4.getText().toString().trim();
        String username5 = edt5.getText().toString().trim();
        String username6 = edt6.getText().toString().trim();
        String username7 = edt7.getText().toString().trim();
        String username8 = edt8.getText().toString().trim();
        String username9 = edt9.getText().toString().trim();
        String username10 = edt10.getText().toString().trim();
        String username11 = edt11.getText().toString().trim();
        String username12 = edt12.getText().toString().trim();
        String username13 = edt13.getText().toString().trim();
        String username14 = edt14.getText().toString().trim();
        String username15 = edt15.getText().toString().trim();
        String username16 = edt16.getText().toString().trim();
        
        // The key number equals the field number, and InitWindows reads the same WF200_ESlaveN
        // keys, so renaming one side alone would leave restored fields empty.
        editor.putString("WF200_ESlave1", username1);
        editor.putString("WF200_ESlave2", username2);
        editor.putString("WF200_ESlave3", username3);
        editor.putString("WF200_ESlave4", username4);
        editor.putString("WF200_ESlave5", username5);
        editor.putString("WF200_ESlave6", username6);
        editor.putString("WF200_ESlave7", username7);
        editor.putString("WF200_ESlave8", username8);
        editor.putString("WF200_ESlave9", username9);
        editor.putString("WF200_ESlave10", username10);
        editor.putString("WF200_ESlave11", username11);
        editor.putString("WF200_ESlave12", username12);
        editor.putString("WF200_ESlave13", username13);
        editor.putString("WF200_ESlave14", username14);
        editor.putString("WF200_ESlave15", username15);
        editor.putString("WF200_ESlave16", username16);
        
        // Box states are saved whether or not the field text is empty, and InitWindows reads these
        // WF200_BSlaveN keys to decide which fields start enabled.
        editor.putBoolean("WF200_BSlave1", cBox1.isChecked());
        editor.putBoolean("WF200_BSlave2", cBox2.isChecked());
        editor.putBoolean("WF200_BSlave3", cBox3.isChecked());
        editor.putBoolean("WF200_BSlave4", cBox4.isChecked());
        editor.putBoolean("WF200_BSlave5", cBox5.isChecked());
        editor.putBoolean("WF200_BSlave6", cBox6.isChecked());
        editor.putBoolean("WF200_BSlave7", cBox7.isChecked());
        editor.putBoolean("WF200_BSlave8", cBox8.isChecked());
        editor.putBoolean("WF200_BSlave9", cBox9.isChecked());
        editor.putBoolean("WF200_BSlave10", cBox10.isChecked());
        editor.putBoolean("WF200_BSlave11", cBox11.isChecked());
        editor.putBoolean("WF200_BSlave12", cBox12.isChecked());
        editor.putBoolean("WF200_BSlave13", cBox13.isChecked());
        editor.putBoolean("WF200_BSlave14", cBox14.isChecked());
        editor.putBoolean("WF200_BSlave15", cBox15.isChecked());
        editor.putBoolean("WF200_BSlave16", cBox16.isChecked());
        
        // commit() writes synchronously before the superclass stop runs, and the boolean it
        // returns to report success is ignored here.
        editor.commit();
        super.onStop();
    }
    
    /**
     * Pairs each EditText with its CheckBox by number from the layout ids, sets
     * select-all-on-focus on every field, and finally opens the preferences handle that
     * InitWindows and onStop share.
     */
    private void FindID(){
        back = (ImageView) findViewById(R.id.back); 
        edt1=(EditText)findViewById(R.id.textview_input1);
        cBox1 = (CheckBox)this.findViewById(R.id.checkbox1);
        edt2=(EditText)findViewById(R.id.textview_input2);
        cBox2 = (CheckBox)this.findViewById(R.id.checkbox2);
        edt3=(EditText)findViewById(R.id.textview_input3);
        cBox3 = (CheckBox)this.findViewById(R.id.checkbox3);
        edt4=(EditText)findViewById(R.id.textview_input4);
        cBox4 = (CheckBox)this.findViewById(R.id.checkbox4);
        edt5=(EditText)findViewById(R.id.textview_input5);
        cBox5 = (CheckBox)this.findViewById(R.id.checkbox5);
        edt6=(EditText)findViewById(R.id.textview_input6);
        cBox6 = (CheckBox)this.findViewById(R.id.checkbox6);
        edt7=(EditText)findViewById(R.id.textview_input7);
        cBox7 = (CheckBox)this.findViewById(R.id.checkbox7);
        edt8=(EditText)findViewById(R.id.textview_input8);
        cBox8 = (CheckBox)this.findViewById(R.id.checkbox8);
        edt9=(EditText)findViewById(R.id.textview_input9);
        cBox9 = (CheckBox)this.findViewById(R.id.checkbox9);
        edt10=(EditText)findViewById(R.id.textview_input10);
        cBox10 = (CheckBox)this.findViewById(R.id.checkbox10);
        edt11=(EditText)findViewById(R.id.textview_input11);
        cBox11 = (CheckBox)this.findViewById(R.id.checkbox11);
        edt12=(EditText)findViewById(R.id.textview_input12);
        cBox12 = (CheckBox)this.findViewById(R.id.checkbox12);
        edt13=(EditText)findViewById(R.id.textview_input13);
        cBox13 = (CheckBox)this.findViewById(R.id.checkbox13);
        edt14=(EditText)findViewById(R.id.textview_input14);
        cBox14 = (CheckBox)this.findViewById(R.id.checkbox14);
        edt15=(EditText)findViewById(R.id.textview_input15);
        cBox15 = (CheckBox)this.findViewById(R.id.checkbox15);
        edt16=(EditText)findViewById(R.id.textview_input16);
        cBox16 = (CheckBox)this.findViewById(R.id.checkbox16);
        
        // With select-all-on-focus, whenever a field gains focus, including through a listener's
        // requestFocus, its whole text is selected so new input overwrites it.
        edt1.setSelectAllOnFocus(true);
        edt2.setSelectAllOnFocus(true);
        edt3.setSelectAllOnFocus(true);
        edt4.setSelectAllOnFocus(true);
        edt5.setSelectAllOnFocus(true);
        edt6.setSelectAllOnFocus(true);
        edt7.setSelectAllOnFocus(true);
        edt8.setSelectAllOnFocus(true);
        edt9.setSelectAllOnFocus(true);
        edt10.setSelectAllOnFocus(true);
        edt11.setSelectAllOnFocus(true);
        edt12.setSelectAllOnFocus(true);
        edt13.setSelectAllOnFocus(true);
        edt14.setSelectAllOnFocus(true);
        edt15.setSelectAllOnFocus(true);
        edt16.setSelectAllOnFocus(true);

        // MODE_PRIVATE keeps the file readable only by this app, and all thirty-two keys written
        // in onStop live in this single file.
        YBV_preferences = this.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

    }
    
    /**
     * Copies the stored values into the views: first the sixteen texts, then the sixteen box
     * states, each box ticked and its field enabled together because no listener exists yet to do
     * the enabling.
     */
    private void InitWindows(){
       
        // With no stored value, the null default reaches setText, which Android shows as empty
        // text, so a first launch leaves all sixteen fields blank.
        edt1.setText(YBV_preferences.getString("WF200_ESlave1", null));
        edt2.setText(YBV_preferences.getString("WF200_ESlave2", null));
        edt3.setText(YBV_preferences.getString("WF200_ESlave3", null));
        edt4.setText(YBV_preferences.getString("WF200_ESlave4", null));
        edt5.setText(YBV_preferences.getString("WF200_ESlave5", null));
        edt6.setText(YBV_preferences.getString("WF200_ESlave6", null));
        edt7.setText(YBV_preferences.getString("WF200_ESlave7", null));
        edt8.setText(YBV_preferences.getString("WF200_ESlave8", null));
        edt9.setText(YBV_preferences.getString("WF200_ESlave9", null));
        edt10.setText(YBV_preferences.getString("WF200_ESlave10", null));
        edt11.setText(YBV_preferences.getString("WF200_ESlave11", null));
        edt12.setText(YBV_preferences.getString("WF200_ESlave12", null));
        edt13.setText(YBV_preferences.getString("WF200_ESlave13", null));
        edt14.setText(YBV_preferences.getString("WF200_ESlave14", null));
        edt15.setText(YBV_preferences.getString("WF200_ESlave15", null));
        edt16.setText(YBV_preferences.getString("WF200_ESlave16", null));
        
        // A missing or false value skips the block, so the box and field keep whatever checked and
        // enabled state the layout gives them; nothing here ever clears a box or disables a field.
        if(YBV_preferences.getBoolean("WF200_BSlave1", false)){
            // At this point setChecked fires no listener, because onCreate attaches them
            // afterwards, so the following line has to enable the field by hand.
            cBox1.setChecked(true);
            edt1.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave2", false)){
            cBox2.setChecked(true);
            edt2.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave3", false)){
            cBox3.setChecked(true);
            edt3.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave4", false)){
            cBox4.setChecked(true);
            edt4.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave5", false)){
            cBox5.setChecked(true);
            edt5.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave6", false)){
            cBox6.setChecked(true);
            edt6.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave7", false)){
            cBox7.setChecked(true);
            edt7.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave8", false)){
            cBox8.setChecked(true);
            edt8.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave9", false)){
            cBox9.setChecked(true);
            edt9.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave10", false)){
            cBox10.setChecked(true);
            edt10.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave11", false)){
            cBox11.setChecked(true);
            edt11.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave12", false)){
            cBox12.setChecked(true);
            edt12.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave13", false)){
            cBox13.setChecked(true);
            edt13.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave14", false)){
            cBox14.setChecked(true);
            edt14.setEnabled(true);
        }
        
        if(YBV_preferences.getBoolean("WF200_BSlave15", false)){
            cBox15.setChecked(true);
            edt15.setEnabled(true);
        }
        
        // The last pair follows the same pattern, so after this method a ticked box always comes
        // with an enabled field, matching what the listeners keep from then on.
        if(YBV_preferences.getBoolean("WF200_BSlave16", false)){
            cBox16.setChecked(true);
            edt16.setEnabled(true);
        }
        
    }
   
    
    
    
}
