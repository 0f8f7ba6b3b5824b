package com.google.android.gms.oss.licenses

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in for play-services-oss-licenses' licence list screen (the library is not served by the registry this build
 * reaches; its build plugin, which gathers the licences, is not here either). The app ships the list as the raw
 * resource `third_party_licenses`, one library a line: its name, its licence's name and the raw resource that holds
 * the licence's text, tab-separated. A row opens that text. Only what the settings screens call: the activity itself.
 */
open class OssLicensesMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val libraries = resources.openRawResource(resources.getIdentifier("third_party_licenses", "raw", packageName))
            .bufferedReader().readLines().filter { it.isNotBlank() }.map { it.split('\t') }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, libraries.map { "${it[0]}\n${it[1]}" })
        list.setOnItemClickListener { _, _, position, _ ->
            val (library, _, text) = libraries[position]
            AlertDialog.Builder(this).setTitle(library)
                .setMessage(resources.openRawResource(resources.getIdentifier(text, "raw", packageName)).bufferedReader().readText())
                .setPositiveButton(android.R.string.ok, null).show()
        }
        setContentView(list)
    }
}
