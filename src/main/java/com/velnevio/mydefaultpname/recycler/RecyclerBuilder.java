/*
 * Collects a list's items, cell layout, up to three view binders and a click listener through
 * chained setters, then build turns them into a CellAdapter. For each cell the adapter first runs
 * bindView of the formatter, renderer and helper in that order, skipping any that are unset. It
 * then runs bound on each of them, so bound always sees a cell every binder has filled. Taps are
 * reported through an AdapterView listener.
 */
package com.velnevio.mydefaultpname.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a list adapter: one cell per item, inflated from the layout, bound by the formatter (texts),
 * the renderer (images) and the helper (the rest); a tap on a cell goes to the item click listener.
 */
public class RecyclerBuilder<T> {

    /**
     * Starts as an empty list, so build gives an adapter with no cells when setItems is never
     * called; setItems replaces the reference and does not copy it.
     */
    private List<T> items = new ArrayList<T>();
    private int layout;
    private ViewBinder formatter;
    private ViewBinder renderer;
    private ViewBinder helper;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecyclerBuilder<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public RecyclerBuilder<T> setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public RecyclerBuilder<T> setFormatter(ViewBinder formatter) {
        this.formatter = formatter;
        return this;
    }

    public RecyclerBuilder<T> setRenderer(ViewBinder renderer) {
        this.renderer = renderer;
        return this;
    }

    public RecyclerBuilder<T> setHelper(ViewBinder helper) {
        this.helper = helper;
        return this;
    }

    public RecyclerBuilder<T> setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * Each call takes the fields as they are at that moment, so setters called afterwards do not
     * change an adapter already built; the array order fixes the binder order.
     */
    public RecyclerView.Adapter build(Context context) {
        return new CellAdapter<T>(LayoutInflater.from(context), layout, items,
                new ViewBinder[]{formatter, renderer, helper}, onItemClickListener);
    }

    static final class CellHolder extends RecyclerView.ViewHolder {
        CellHolder(View itemView) {
            super(itemView);
        }
    }

    static final class CellAdapter<T> extends RecyclerView.Adapter<CellHolder> {
        private final LayoutInflater inflater;
        private final int layout;
        private final List<T> items;
        private final ViewBinder[] binders;
        private final AdapterView.OnItemClickListener listener;

        CellAdapter(LayoutInflater inflater, int layout, List<T> items, ViewBinder[] binders,
                    AdapterView.OnItemClickListener listener) {
            this.inflater = inflater;
            this.layout = layout;
            this.items = items;
            this.binders = binders;
            this.listener = listener;
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CellHolder(inflater.inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(CellHolder holder, final int position) {
            View cell = holder.itemView;
            // Every binder fills the cell before any bound call runs; RecyclerView reuses holders
            // for other positions, so binders must set every view they touch.
            for (ViewBinder binder : binders) {
                if (binder != null) {
                    binder.bindView(items.get(position), cell, position);
                }
            }
            for (ViewBinder binder : binders) {
                if (binder != null) {
                    binder.bound(cell);
                }
            }
            if (listener != null) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The AdapterView argument is null and the row position is passed as the
                        // id too; the position is the one captured at bind time, so a cell bound
                        // at 3 reports 3.
                        listener.onItemClick(null, v, position, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
