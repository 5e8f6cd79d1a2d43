/*
 * Shows a list of navigation items handed in at creation and opens the tapped one through
 * Navigator.open. newInstance copies the items into an ArrayList and stores it as a serializable
 * argument. onCreateView reads that list back into the items field and gives it to an
 * ArrayAdapter, whose rows show each item's toString, its title. onItemClick indexes that same
 * list by the tapped position, so the adapter and the field must hold one list.
 */
package com.velnevio.mydefaultpname.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velnevio.HCEAConnect2018.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an event's navigation sections; a tap opens the section.
 */
public class NavigationFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Argument key written by newInstance and read back by onCreateView.
     */
    static final String NAVIGATION = "navigationArg";

    private List<NavigationItem> items;

    public static NavigationFragment newInstance(List<NavigationItem> navigation) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        // The List interface is not Serializable, so the items are copied into an ArrayList, which
        // is; later changes to the caller's list are not seen by the fragment.
        args.putSerializable(NAVIGATION, new ArrayList<NavigationItem>(navigation));
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.navigation_fragment, container, false);
        // Assigned here and not in onCreate, so items stays null until the view exists;
        // onItemClick depends on this assignment.
        items = (List<NavigationItem>) getArguments().getSerializable(NAVIGATION);
        ListView list = (ListView) view.findViewById(R.id.navigation_list);
        list.setAdapter(new ArrayAdapter<NavigationItem>(getActivity(),
                android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, which matches the rows because the adapter was
        // built on this same list.
        Navigator.open(getActivity(), items.get(position));
    }
}
