/*
 * Opens the payment page of one order in a WebView with JavaScript and DOM storage enabled. A
 * loading overlay follows the page lifecycle, shown on start and hidden on finish. Three controls
 * finish the screen.
 */
package com.soldatix.affandi.application.payment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soldatix.affandi.databinding.ActivityPaymentDokuWebV2Binding;

/**
 * Shows the payment page of one order (extra RANDOM_TOKEN) in a WebView. Closing it returns to
 * the order history that PaymentV2Fragment opened underneath.
 */
public class PaymentDokuWebV2Activity extends AppCompatActivity {
    private ActivityPaymentDokuWebV2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentDokuWebV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.divClose.setOnClickListener(v -> finish());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvBack.setOnClickListener(v -> finish());

        String randomToken = getIntent().getStringExtra("RANDOM_TOKEN");
        // Without a token the screen closes before the WebView is set up.
        if (randomToken == null || randomToken.isEmpty()) {
            Toast.makeText(this, "Parameter tidak lengkap", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        WebSettings webSettings = binding.wvPaymentDoku.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        binding.wvPaymentDoku.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.divLoadingOverlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.divLoadingOverlay.setVisibility(View.GONE);
            }
        });

        // Shown before loadUrl so the overlay is up before onPageStarted first fires.
        binding.divLoadingOverlay.setVisibility(View.VISIBLE);
        // The token goes straight into the path of the payment page.
        binding.wvPaymentDoku.loadUrl("https://shop.example/payment/doku/" + randomToken);
    }
}
