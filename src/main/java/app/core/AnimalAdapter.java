/*
 * Feeds the grid one ImageView per Animal constant, showing the image of the animal whose id
 * equals the cell position. Item and id lookups return placeholders, so clicks are handled by
 * position alone.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.animal.Animal;

public class AnimalAdapter extends BaseAdapter {
    public Context context;

    public AnimalAdapter(Context c) {
        context = c;
    }

    public int getCount() {
        // There is one cell per constant, 12 in all, matching ids 0 to 11.
        return Animal.values().length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // returns an ImageView for the item, reusing the recycled one if given
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            // if it's not recycled, initialize some attributes
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setAdjustViewBounds(true);
        } else {
            imageView = (ImageView) convertView;
        }

        // The position doubles as the animal id, which holds because ids follow declaration order.
        // A recycled view only has its image replaced.
        imageView.setImageResource(Animal.getImageRes(position));


        return imageView;
    }
}
