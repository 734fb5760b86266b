package app.cropper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.quarera.pelredor.cvs.R
import components.AppDialog
import components.CountChip
import theme.LocalAppColors
import theme.LocalAppSpacing
import theme.LocalAppTypography

/**
 * The boost's satisfaction survey, which opens once the enhanced photo is kept, written from the first
 * commit's rating screen (kind 16 of the merged app.ui.lambda.ComposableLambda, which stays pending): its title, the
 * ratings 1 to 5 between "very dissatisfied" and "very satisfied", a comment, Submit (once a rating is picked) and
 * Skip. Submit hands the rating and the comment to [onSubmit], pelredor.lambdas.ActionAdapter's kind 1, which makes
 * them a [BoostSatisfactionSurveySubmit].
 */
@Composable
fun BoostSatisfactionSurvey(onSubmit: (Any?, Any?) -> Any?, onSkip: () -> Unit) {
    val rating = remember { mutableStateOf<Int?>(null) }
    val comment = remember { mutableStateOf("") }
    val spacing = LocalAppSpacing.current
    val caption = LocalAppTypography.current.caption
    val hint = LocalAppColors.current.textSecondary
    AppDialog {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(spacing.large)) {
            Text(
                stringResource(R.string.boost_satisfaction_survey_title), Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
            )
            Row(
                Modifier.fillMaxWidth().padding(top = spacing.large),
                horizontalArrangement = Arrangement.spacedBy(spacing.small, Alignment.CenterHorizontally),
            ) {
                for (option in 1..5) CountChip(option.toString(), rating.value == option, { rating.value = option })
            }
            Row(Modifier.fillMaxWidth().padding(top = spacing.small)) {
                Text(stringResource(R.string.boost_satisfaction_survey_very_dissatisfied), color = hint, style = caption)
                Spacer(Modifier.weight(1f))
                Text(stringResource(R.string.boost_satisfaction_survey_very_satisfied), color = hint, style = caption)
            }
            TextField(comment.value, { comment.value = it }, Modifier.fillMaxWidth().padding(top = spacing.large), minLines = 3, maxLines = 3)
            Button({ onSubmit(rating.value, comment.value) }, Modifier.fillMaxWidth().padding(top = spacing.large), enabled = rating.value != null) {
                Text(stringResource(R.string.boost_survey_confirm))
            }
            TextButton(onSkip, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.boost_survey_skip))
            }
        }
    }
}
