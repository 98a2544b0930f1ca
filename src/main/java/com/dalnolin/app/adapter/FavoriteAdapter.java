/*
 * Lists saved books (MyBook records) and lets each row open either the book's detail screen or the
 * reader for its local file. onBindViewHolder fills a row straight from myBookList by position and
 * attaches click handlers. Each handler first calls setCurrentBook, which turns the MyBook at that
 * position into a Book stored in the static Common.currentBook, and then starts the target
 * activity. removeItem and restoreItem change the same list the caller passed in and send the
 * matching change notices, so the caller's list and the rows stay in step.
 */
package com.dalnolin.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.interfaces.IItemClickListener;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.modules.detail.BookDetailActivity;
import com.dalnolin.app.modules.viewPDF.ViewPDFActivity;
import com.dalnolin.app.network.local.database.modelDB.MyBook;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder>
{
    public final Activity activity;
    public final List<MyBook> myBookList;

    public FavoriteAdapter(Activity activity, List<MyBook> myBooks)
    {
        this.activity = activity;
        this.myBookList = myBooks;
    }

    public static class FavoriteViewHolder extends RecyclerView.ViewHolder
    {
        public ConstraintLayout viewBackground, viewForeground;
        public final RoundedImageView ivBookImage;
        public final ImageView icDelete;
        public final TextView tvBookName, tvBookMeta, tvBookMetaDescription, tvNbrReaders;
        public final Button btnRead;

        public IItemClickListener itemClickListener;

        private FavoriteViewHolder(View itemView)
        {
            super(itemView);
            viewBackground = itemView.findViewById(R.id.viewBackground);
            viewForeground = itemView.findViewById(R.id.viewForeground);
            ivBookImage = itemView.findViewById(R.id.ivBookImage);
            icDelete = itemView.findViewById(R.id.icDelete);
            tvBookName = itemView.findViewById(R.id.tvBookTitle);
            tvBookMeta = itemView.findViewById(R.id.tvBookMeta);
            tvBookMetaDescription = itemView.findViewById(R.id.tvBookMetaDescription);
            tvNbrReaders = itemView.findViewById(R.id.tvNbrReaders);
            btnRead = itemView.findViewById(R.id.btnRead);
        }

        private void setItemClickListener(IItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(activity).inflate(R.layout.favorite_item, parent, false);
        return new FavoriteViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position)
    {
        // Any exception, such as a position past the end of the list, is printed, and the row
        // keeps the views it last showed.
        try {
            // Set data
            holder.tvBookName.setText(myBookList.get(position).bookTitle);
            holder.tvBookMeta.setText(myBookList.get(position).bookMeta);
            holder.tvBookMetaDescription.setText(myBookList.get(position).bookMetaDescription);
            // The reader count goes through String.valueOf so that it is shown as its digits,
            // rather than being passed to setText(int), which would take a number as a resource
            // id.
            holder.tvNbrReaders.setText(String.valueOf(myBookList.get(position).bookReaders));
            // setJustificationMode exists only from API 26, hence the version checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.tvBookMeta.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                holder.tvBookMetaDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            }

            // Load the book image with a rounded transformation
            RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder();
            // With a zero border and a zero corner radius, the transformation leaves the image
            // with square corners.
            transformationBuilder.borderColor(Color.WHITE);
            transformationBuilder.borderWidthDp(0.0F);
            transformationBuilder.cornerRadiusDp(0.0F);
            transformationBuilder.oval(false);
            Transformation transformation = transformationBuilder.build();

            // Picasso fetches bookImage in the background and places it into the row's image view,
            // with no callback on success or failure.
            RequestCreator requestCreator = Picasso.get().load(myBookList.get(position).bookImage);
            requestCreator.transform(transformation);
            requestCreator.into(holder.ivBookImage, null);
            holder.ivBookImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.ivBookImage.setAdjustViewBounds(true);

            // Set Listeners
            holder.tvBookName.setOnClickListener(view -> {
                // position is the index from this bind. removeItem and restoreItem rebind the rows
                // below a change, so the captured value keeps matching the list.
                setCurrentBook(position);
                Intent intent2 = new Intent(activity, BookDetailActivity.class);
                intent2.putExtra("localClassName", activity.getLocalClassName());
                if (activity.getPackageManager().resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
            // Title, meta, description and image all open the same detail screen in the same way.
            holder.tvBookMeta.setOnClickListener(view -> {
                setCurrentBook(position);
                Intent intent2 = new Intent(activity, BookDetailActivity.class);
                intent2.putExtra("localClassName", activity.getLocalClassName());
                if (activity.getPackageManager().resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
            holder.tvBookMetaDescription.setOnClickListener(view -> {
                setCurrentBook(position);
                Intent intent2 = new Intent(activity, BookDetailActivity.class);
                intent2.putExtra("localClassName", activity.getLocalClassName());
                if (activity.getPackageManager().resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
            holder.ivBookImage.setOnClickListener(view -> {
                setCurrentBook(position);
                Intent intent2 = new Intent(activity, BookDetailActivity.class);
                intent2.putExtra("localClassName", activity.getLocalClassName());
                if (activity.getPackageManager().resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
            holder.btnRead.setOnClickListener(view -> {
                setCurrentBook(position);
                // The file is looked for in the app root path, named by the book title plus a dot
                // and the crypt_extension string, so a title of Notes gives the root path followed
                // by Notes. and that extension. Nothing checks that the file exists before the
                // reader starts.
                String path = Common.getRootPath(activity.getApplicationContext()) + File.separator;
                String bookExtension = "." + activity.getResources().getString(R.string.crypt_extension);
                File file = new File(path, myBookList.get(position).bookTitle + bookExtension);
                Uri fileUri = Uri.parse("file://" + file);
                Intent intent2 = new Intent(activity, ViewPDFActivity.class);
                intent2.putExtra("localClassName", activity.getLocalClassName());
                intent2.putExtra("viewType", "device");
                intent2.putExtra("fileUri", fileUri.toString());

                // The reader opens only if the intent resolves, but currentBook has been set
                // either way.
                if (activity.getPackageManager().resolveActivity(intent2, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent2);
                    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
            holder.icDelete.setOnClickListener(view -> { });
            holder.setItemClickListener((view, position1, isLongClick) -> { });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a Book from the MyBook at position and stores it in the static Common.currentBook.
     * Fields MyBook does not carry are filled with fixed empty strings and zeros, plus one fixed
     * 5, and they are matched only by argument order. Any change to the Book constructor therefore
     * means checking every argument here.
     */
    private void setCurrentBook(int position)
    {
        Common.currentBook = null;
        Common.currentBook = new Book(
                myBookList.get(position).bookId,
                myBookList.get(position).bookTitle,
                myBookList.get(position).bookMeta,
                myBookList.get(position).bookDescription,
                myBookList.get(position).bookMetaDescription,
                "",
                "",
                "",
                myBookList.get(position).bookImage,
                0,
                myBookList.get(position).isLink,
                myBookList.get(position).link,
                myBookList.get(position).btnText,
                myBookList.get(position).bookShare,
                5,
                "",
                "",
                0,
                myBookList.get(position).bookReaders, 0
        );
    }

    @Override
    public int getItemCount() {
        return myBookList.size();
    }

    /**
     * Removes the row at position from the caller's list. position must be from 0 to size-1, or
     * the list throws. For example, with 5 books, removing row 1 leaves 4 and rebinds rows 1 to 3.
     */
    public void removeItem(int position) {
        myBookList.remove(position);
        notifyItemRemoved(position);
        // The rows below move up one place, so they are bound again to their new positions.
        notifyItemRangeChanged(position, myBookList.size() - position);
    }

    /**
     * Puts item back at position, which may be from 0 up to and including size. For example, with
     * 4 books, restoring at row 1 gives 5 and rebinds rows 2 to 4, the rows pushed down.
     */
    public void restoreItem(MyBook item, int position) {
        myBookList.add(position, item);
        notifyItemInserted(position);
        // The rows below move down one place, so they are bound again to their new positions.
        notifyItemRangeChanged(position + 1, myBookList.size() - position - 1);
    }
}
