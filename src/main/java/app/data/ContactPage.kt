package app.data

import app.content.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One page of a contact search: its rows as the database emits them and the total of hits; collected as (contacts, total). */
class ContactPage(val dataFlow: Flow<List<Contact>>, val totalHits: Int) :
    Flow<Pair<List<Contact>, Int>> by dataFlow.map({ it to totalHits })
