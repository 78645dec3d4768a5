/*
 * Runs once for each created station contacts holder. It looks up the company, address, city,
 * phone, international phone and email views by id, then registers a StationContactsBinder that
 * fills them on every bind.
 */
package app.dashboard.items

import adapter.BaseViewHolder
import android.widget.TextView
import hu.jalbenex.core.domain.model.StationInfoContacts

class ContactsDelegateInit : (BaseViewHolder<StationInfoContacts>) -> Unit {
    override fun invoke(it: BaseViewHolder<StationInfoContacts>) {
        val companyNameView = it.findViewById(R.id.tv_company_name) as TextView
        val addressView = it.findViewById(R.id.tv_address) as TextView
        val cityView = it.findViewById(R.id.tv_city) as TextView
        val phoneTitleView = it.findViewById(R.id.tv_phone) as TextView
        val phoneView = it.findViewById(R.id.tv_contact_phone) as TextView
        val internationalPhoneTitleView = it.findViewById(R.id.tv_intl_phone) as TextView
        val internationalPhoneView = it.findViewById(R.id.tv_contact_intl_phone) as TextView
        val emailTitleView = it.findViewById(R.id.tv_email) as TextView
        val emailView = it.findViewById(R.id.tv_contact_email) as TextView
        // Argument order matters: the binder takes each value view before its title view, so
        // phoneView comes before phoneTitleView.
        it.bind(StationContactsBinder(companyNameView, it, addressView, cityView, phoneView, phoneTitleView, internationalPhoneView, internationalPhoneTitleView, emailView, emailTitleView))
    }
}
