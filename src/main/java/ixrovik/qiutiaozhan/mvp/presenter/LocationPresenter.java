/*
 * Builds a city picker from the bundled SZArea asset. initData flattens every province's cities
 * into ContactsBean rows tagged with their province and sorts them. initAdapter wraps that list,
 * and changeItem scrolls to the first row whose pinyin starts with a chosen letter. initData must
 * run before initAdapter or changeItem, since both use the list it creates.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import ca.barrenechea.widget.recyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.Collections;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Province;
import ixrovik.qiutiaozhan.mvp.view.ILocationView;
import ixrovik.qiutiaozhan.utils.ProvinceUtils;
import ixrovik.tools.adapter.ContactsAdapter;
import ixrovik.tools.bean.ContactsBean;

public class LocationPresenter {
    private ILocationView iLocationView;
    private ContactsAdapter contactsAdapter;
    private ArrayList<ContactsBean> contactsBeen;

    public LocationPresenter(ILocationView iLocationView) {
        this.iLocationView = iLocationView;
    }

    public void initData() {
        contactsBeen = new ArrayList<>();

        // Any failure reading or parsing the asset is only logged, and the rows added before it
        // stay in the list; the sort still runs, even on an empty list.
        try {
            ArrayList<Province> provinces = ProvinceUtils.getProvince(iLocationView.getContext().getAssets().open("SZArea"));
            for(Province province:provinces){
                for(Province.City city:province.cities){
                    ContactsBean contactsBean=new ContactsBean(city.city);
                    contactsBean.province=province.state;
                    contactsBeen.add(contactsBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        Collections.sort(contactsBeen);
    }

    public ContactsAdapter initAdapter() {
        contactsAdapter = new ContactsAdapter(iLocationView.getContext(), contactsBeen);
        return contactsAdapter;
    }

    public DividerDecoration initDivider() {
        return new DividerDecoration.Builder(iLocationView.getContext())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.colorAccent)
                .build();
    }

    /**
     * The letter is compared with each row's first pinyin character as a one-character string, so
     * case must match. On the first hit, the adapter gives that section's position, which is
     * scrolled to the top; -1 means no scroll. contactsAdapter is used, so initAdapter must have
     * run.
     */
    public void changeItem(String letter) {
        for (int i = 0; i < contactsBeen.size(); i++) {
            if (letter.equals(contactsBeen.get(i).pinyin.charAt(0) + "")) {
                int position = contactsAdapter.getPositionForSection(contactsBeen.get(i).pinyin.charAt(0));
                if (position != -1) {
                    iLocationView.getManager().scrollToPositionWithOffset(position, 0);
                }
                break;
            }
        }
    }
}
